/*
 * Lists the text error codes of this storage SDK as string constants. Of its 70 codes, 43 share a
 * name prefix with a number in ErrorCodeValues. The other 27, such as partsLenInvalidCode,
 * contextCanceledCode, internalErrorCode and timeoutCode, have no number there, so a lookup from
 * text to number finds nothing for them.
 */
package sdk.storage.core.common;

/**
 * Each value is the constant name with its first letter capitalised and the Code suffix dropped;
 * for example, noSuchKeyCode holds NoSuchKey. The four exceptions, where spacing or capitals
 * differ, are marked below, and Java string equality will not treat those variants as equal.
 */
public interface ErrorCodes {

    public static final String partsLenInvalidCode = "PartsLenInvalid";

    public static final String notAppendableCode = "NotAppendable";

    public static final String forbiddenCode = "Forbidden";

    public static final String preconditionFailedCode = "PreconditionFailed";

    /**
     * Unlike every other value here, this one holds spaces between its words, so a comparison must
     * include them exactly; it pairs with requestedRangeNotSatisfiableNumber, 411.
     */
    public static final String requestedRangeNotSatisfiableCode = "Requested Range Not Satisfiable";

    public static final String invalidAccessKeyIdCode = "InvalidAccessKeyId";

    public static final String invalidRedirectLocationCode = "InvalidRedirectLocation";

    public static final String invalidVersionIdCode = "InvalidVersionId";

    /**
     * The value spells CORS in capitals while the constant name uses Cors.
     */
    public static final String noSuchCorsConfigurationCode = "NoSuchCORSConfiguration";

    public static final String badDigestCode = "BadDigest";

    public static final String bucketNotEmptyCode = "BucketNotEmpty";

    public static final String unexpectedContentCode = "UnexpectedContent";

    public static final String noSuchUploadCode = "NoSuchUpload";

    public static final String invalidArgumentCode = "InvalidArgument";

    public static final String noSuchMirrorConfigurationCode = "NoSuchMirrorConfiguration";

    public static final String duplicateUploadCode = "DuplicateUpload";

    public static final String prefixNotNextKeyPrefixCode = "PrefixNotNextKeyPrefix";

    public static final String entityTooLargeCode = "EntityTooLarge";

    public static final String invalidObjectStateCode = "InvalidObjectState";

    public static final String invalidLocationConstraintCode = "InvalidLocationConstraint";

    public static final String authorizationQueryParametersErrorCode = "AuthorizationQueryParametersError";

    public static final String bucketAlreadyExistsCode = "BucketAlreadyExists";

    public static final String noSuchBucketPolicyCode = "NoSuchBucketPolicy";

    public static final String mirrorFailedCode = "MirrorFailed";

    public static final String invalidKeyCode = "InvalidKey";

    public static final String noSuchKeyCode = "NoSuchKey";

    /**
     * Found and NotFound differ only by the Not prefix; equals keeps them apart, but a test for
     * text containing Found would also accept NotFound.
     */
    public static final String foundCode = "Found";

    public static final String storageClassNotMatchCode = "StorageClassNotMatch";

    public static final String contextCanceledCode = "ContextCanceled";

    public static final String missingSecurityHeaderCode = "MissingSecurityHeader";

    public static final String noSuchLifecycleConfigurationCode = "NoSuchLifecycleConfiguration";

    public static final String uploadStatusNotUploadingCode = "UploadStatusNotUploading";

    public static final String notFoundCode = "NotFound";

    public static final String invalidPartOffsetCode = "InvalidPartOffset";

    public static final String invalidSecurityTokenCode = "InvalidSecurityToken";

    public static final String concurrencyUpdateObjectLimitCode = "ConcurrencyUpdateObjectLimit";

    public static final String uploadStatusMismatchCode = "UploadStatusMismatch";

    public static final String duplicateObjectCode = "DuplicateObject";

    public static final String offsetNotMatchedCode = "OffsetNotMatched";

    /**
     * The value has QPS in capitals, while the name has Qps.
     */
    public static final String exceedQpsLimitCode = "ExceedQPSLimit";

    public static final String signatureDoesNotMatchCode = "SignatureDoesNotMatch";

    public static final String mismatchObjectCode = "MismatchObject";

    public static final String partSizeSmallCode = "PartSizeSmall";

    public static final String completingStatusNoExpirationCode = "CompletingStatusNoExpiration";

    public static final String tooManyBucketsCode = "TooManyBuckets";

    public static final String requestTimeTooSkewedCode = "RequestTimeTooSkewed";

    /**
     * The value writes SHA256 in capitals, unlike Sha256 in the name.
     */
    public static final String contentSha256MismatchCode = "ContentSHA256Mismatch";

    public static final String unImplementedCode = "UnImplemented";

    public static final String missingRequestBodyErrorCode = "MissingRequestBodyError";

    public static final String accessDeniedCode = "AccessDenied";

    public static final String malformedAclErrorCode = "MalformedAclError";

    public static final String noSuchWebsiteConfigurationCode = "NoSuchWebsiteConfiguration";

    /**
     * Has no number in ErrorCodeValues, unlike the similar exceedQpsLimitCode and
     * exceedRateLimitCode, which map to 423 and 424.
     */
    public static final String tooManyRequestsCode = "TooManyRequests";

    public static final String partSizeNotMatchCode = "PartSizeNotMatch";

    public static final String malformedPolicyCode = "MalformedPolicy";

    public static final String noSuchBucketCode = "NoSuchBucket";

    public static final String policyTooLargeCode = "PolicyTooLarge";

    public static final String internalErrorCode = "InternalError";

    public static final String exceedRateLimitCode = "ExceedRateLimit";

    public static final String malformedBodyCode = "MalformedBody";

    public static final String invalidDigestCode = "InvalidDigest";

    public static final String invalidRequestCode = "InvalidRequest";

    public static final String invalidPartCode = "InvalidPart";

    public static final String bucketAlreadyOwnedByYouCode = "BucketAlreadyOwnedByYou";

    public static final String entityTooSmallCode = "EntityTooSmall";

    public static final String invalidBucketNameCode = "InvalidBucketName";

    public static final String noUploadPartCode = "NoUploadPart";

    public static final String methodNotAllowedCode = "MethodNotAllowed";

    public static final String replicationConfigurationNotFoundErrorCode = "ReplicationConfigurationNotFoundError";

    /**
     * Last of the 27 codes with no counterpart in ErrorCodeValues.
     */
    public static final String timeoutCode = "Timeout";

}
