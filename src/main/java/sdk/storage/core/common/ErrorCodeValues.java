/*
 * Gives each named storage error a distinct int, for use alongside the text codes in ErrorCodes:
 * every constant here, with Number swapped for Code, names a string constant there, though not the
 * other way round. The 43 values sit in the 200s, 300s, 400s and 500s, and no two are equal.
 */
package sdk.storage.core.common;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers below change
 * nothing, and an implementing class can use the names unqualified.
 */
public interface ErrorCodeValues {

    public static final int forbiddenNumber = 202;

    public static final int preconditionFailedNumber = 412;

    public static final int requestedRangeNotSatisfiableNumber = 411;

    public static final int invalidAccessKeyIdNumber = 419;

    public static final int noSuchCorsConfigurationNumber = 429;

    public static final int badDigestNumber = 413;

    public static final int bucketNotEmptyNumber = 401;

    public static final int unexpectedContentNumber = 302;

    public static final int noSuchUploadNumber = 206;

    public static final int invalidArgumentNumber = 305;

    public static final int noSuchMirrorConfigurationNumber = 500;

    public static final int entityTooLargeNumber = 415;

    public static final int invalidLocationConstraintNumber = 407;

    public static final int authorizationQueryParametersErrorNumber = 408;

    public static final int bucketAlreadyExistsNumber = 403;

    public static final int noSuchBucketPolicyNumber = 504;

    public static final int noSuchKeyNumber = 204;

    public static final int missingSecurityHeaderNumber = 304;

    public static final int noSuchLifecycleConfigurationNumber = 405;

    /**
     * The numbers do not line up with HTTP statuses of the same name: notFoundNumber is 200 and
     * forbiddenNumber is 202, so look a value up here instead of inferring it from the name.
     */
    public static final int notFoundNumber = 200;

    public static final int invalidSecurityTokenNumber = 420;

    public static final int exceedQpsLimitNumber = 423;

    public static final int signatureDoesNotMatchNumber = 410;

    public static final int tooManyBucketsNumber = 402;

    public static final int requestTimeTooSkewedNumber = 409;

    public static final int contentSha256MismatchNumber = 422;

    public static final int unImplementedNumber = 416;

    public static final int missingRequestBodyErrorNumber = 502;

    public static final int accessDeniedNumber = 300;

    public static final int malformedAclErrorNumber = 301;

    public static final int noSuchWebsiteConfigurationNumber = 501;

    public static final int malformedPolicyNumber = 507;

    public static final int noSuchBucketNumber = 203;

    public static final int policyTooLargeNumber = 505;

    public static final int exceedRateLimitNumber = 424;

    public static final int malformedBodyNumber = 404;

    public static final int invalidDigestNumber = 414;

    public static final int invalidRequestNumber = 303;

    public static final int bucketAlreadyOwnedByYouNumber = 503;

    public static final int entityTooSmallNumber = 307;

    public static final int invalidBucketNameNumber = 400;

    public static final int methodNotAllowedNumber = 417;

    /**
     * A new entry keeps the pairing only if a matching Code string is also added to ErrorCodes and
     * its number is not already taken.
     */
    public static final int replicationConfigurationNotFoundErrorNumber = 406;

}
