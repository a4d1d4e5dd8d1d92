/*
 * Checks whether a numeric error code, turned into text by IdFormatter.format, matches an error
 * type string through UrlUtils.matches.
 */
package sdk.storage.core.common;

import app.framework.common.request.util.IdFormatter;
import app.framework.common.request.util.UrlUtils;

public class S3ErrorMatcher {

    /**
     * 判断格式化后的错误码是否与输入的Type符合
     */
    public static boolean matches(long errorCode,String errorType){
        return UrlUtils.matches(IdFormatter.format(errorCode), errorType);
    }
}
