// Stand-in for RxHttp's Param: the named values a request sends, in insertion order.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class Param<P> {

    private final Map<String, Object> params = new LinkedHashMap<>();

    public Param<P> add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
