package sdk;

import org.json.JSONException;
import org.json.JSONObject;

class BaseSDK {
    protected Boolean _inited = false;
    /**
     * Builds the message sent to the game: {"result", "data", "tag"}.
     */
    JSONObject getResult(String tag, int res, String data) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("result", res);
            jsonObj.put("data", data);
            jsonObj.put("tag",tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
    /**
     * Returns true only on the first call for each instance, and false afterwards until _inited is cleared.
     */
    Boolean init(){
        if( _inited ) return false;
        _inited = true;
        return true;
    }
}
