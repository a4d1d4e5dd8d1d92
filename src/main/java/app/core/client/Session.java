/*
 * Declares the operations a client session exposes. Almost every method takes a single request
 * object and returns a result type of matching name, declaring SessionException for failures. A
 * few take plain strings or return info objects directly. By extending Transport and Closeable,
 * one implementing object both serves these calls and must be closed when done. The interface
 * fixes no call order and holds no state; anything like current region, endpoint or credentials
 * lives only in implementations.
 */
package app.core.client;

import app.core.client.auth.Credentials;
import app.core.client.model.v1.*;
import app.core.client.model.v2.*;
import app.core.client.region.Region;

import java.io.Closeable;

/**
 * The v1 and v2 model packages are both imported by wildcard, so if either package gains a class
 * whose simple name also exists in the other, every use of that name here becomes an
 * ambiguous-reference compile error. Because Closeable is extended, implementations get close()
 * declaring IOException and can be used in try-with-resources.
 */
public interface Session extends Transport, Closeable
{
    CreateChannelResult createChannel(CreateChannelRequest request) throws SessionException;
    DeleteChannelResult deleteChannel(DeleteChannelRequest request) throws SessionException;
    DescribeChannelResult describeChannel(DescribeChannelRequest request) throws SessionException;
    CreateTopicResult createTopic(CreateTopicRequest request) throws SessionException;
    UpdateChannelResult updateChannel(UpdateChannelRequest request) throws SessionException;
    /**
     * Unlike the request methods, this one takes three plain strings, returns a boolean and
     * declares no SessionException. An implementation must therefore report a lookup failure
     * through the return value or an unchecked exception.
     */
    boolean hasBinding(String channelName, String address, String topic);
    DescribeTopicResult describeTopic(DescribeTopicRequest request) throws SessionException;
    ListChannelsResult listChannels(ListChannelsRequest request) throws SessionException;
    DeleteTopicResult deleteTopic(DeleteTopicRequest request) throws SessionException;
    TagChannelResult tagChannel(TagChannelRequest request) throws SessionException;
    ListTopicsResult listTopics(ListTopicsRequest request) throws SessionException;
    LoadConfigResult loadConfig(LoadConfigRequest descriptor) throws SessionException;
    ListEntriesResult listEntries(ListEntriesRequest request) throws SessionException;
    UntagChannelResult untagChannel(UntagChannelRequest request) throws SessionException;
    EncodeFrameResult encodeFrame(EncodeFrameRequest request) throws SessionException;
    CreateSubscriptionResult createSubscription(CreateSubscriptionRequest request) throws SessionException;
    DeleteSubscriptionResult deleteSubscription(DeleteSubscriptionRequest request) throws SessionException;
    UpdateTopicResult updateTopic(UpdateTopicRequest request) throws SessionException;
    PublishMessageResult publishMessage(PublishMessageRequest request) throws SessionException;
    DescribeSubscriptionResult describeSubscription(DescribeSubscriptionRequest request) throws SessionException;
    /**
     * Returns the same EndpointInfo type as getEndpoint below, one keyed by a request object and
     * the other by a name.
     */
    EndpointInfo resolveEndpoint(ResolveEndpointRequest request) throws SessionException;
    SubscribeTopicResult subscribeTopic(SubscribeTopicRequest request) throws SessionException;
    UnsubscribeTopicResult unsubscribeTopic(UnsubscribeTopicRequest request) throws SessionException;
    ListSubscriptionsResult listSubscriptions(ListSubscriptionsRequest request) throws SessionException;
    CompressDataResult compressData(CompressDataRequest data) throws SessionException;
    DecompressDataResult decompressData(DecompressDataRequest request) throws SessionException;
    /**
     * Shares its StatusInfo return type with queryStatus, which takes a request object instead of
     * an id string.
     */
    StatusInfo getStatus(String id) throws SessionException;
    PutAttributesResult putAttributes(PutAttributesRequest request) throws SessionException;
    GetAttributesResult getAttributes(GetAttributesRequest request) throws SessionException;
    DeleteAttributesResult deleteAttributes(DeleteAttributesRequest request) throws SessionException;
    CreateQueueResult createQueue(CreateQueueRequest request) throws SessionException;
    DeleteQueueResult deleteQueue(DeleteQueueRequest request) throws SessionException;
    PurgeQueueResult purgeQueue(PurgeQueueRequest request) throws SessionException;
    @Override
    QueueInfo getQueue(String queueName) throws SessionException;
    SendMessageResult sendMessage(SendMessageRequest request) throws SessionException;
    ReceiveMessageResult receiveMessage(ReceiveMessageRequest request) throws SessionException;
    DeleteMessageResult deleteMessage(DeleteMessageRequest request) throws SessionException;
    ChangeVisibilityResult changeVisibility(ChangeVisibilityRequest request) throws SessionException;
    SendBatchResult sendBatch(SendBatchRequest request) throws SessionException;
    /**
     * Still abstract, so every implementation must provide it, while callers compiling against it
     * get deprecation warnings; sendBatch beside it is not deprecated.
     */
    @Deprecated
    DeleteBatchResult deleteBatch(DeleteBatchRequest request) throws SessionException;
    ListQueuesResult listQueues(ListQueuesRequest request) throws SessionException;
    GetQueueAttributesResult getQueueAttributes(GetQueueAttributesRequest request) throws SessionException;
    SetQueueAttributesResult setQueueAttributes(SetQueueAttributesRequest request) throws SessionException;
    AddPermissionResult addPermission(AddPermissionRequest request) throws SessionException;
    @Override
    EndpointInfo getEndpoint(String name) throws SessionException;
    RemovePermissionResult removePermission(RemovePermissionRequest request) throws SessionException;
    ListPermissionsResult listPermissions(ListPermissionsRequest request) throws SessionException;
    CreateGroupResult createGroup(CreateGroupRequest request) throws SessionException;
    DeleteGroupResult deleteGroup(DeleteGroupRequest request) throws SessionException;
    /**
     * Inherited through Transport as well; fetchObject further down returns the same ObjectInfo
     * from a request object instead of a container and key pair.
     */
    @Override
    ObjectInfo getObject(String container, String key) throws SessionException;
    StatusInfo queryStatus(QueryStatusRequest request) throws SessionException;
    ListGroupsResult listGroups(ListGroupsRequest request) throws SessionException;
    AddMemberResult addMember(AddMemberRequest request) throws SessionException;
    RemoveMemberResult removeMember(RemoveMemberRequest request) throws SessionException;
    ListMembersResult listMembers(ListMembersRequest request) throws SessionException;
    DecodeFrameResult decodeFrame(DecodeFrameRequest request) throws SessionException;
    StartSessionResult startSession(StartSessionRequest request) throws SessionException;
    StopSessionResult stopSession(StopSessionRequest request) throws SessionException;
    /**
     * Like hasBinding, it answers with a boolean over plain strings and declares no
     * SessionException, so callers get no checked failure to handle.
     */
    boolean isReachable(String channelName, String address);
    DescribeSessionResult describeSession(DescribeSessionRequest request) throws SessionException;
    ListSessionsResult listSessions(ListSessionsRequest request) throws SessionException;
    RenewSessionResult renewSession(RenewSessionRequest request) throws SessionException;
    CreateTokenResult createToken(CreateTokenRequest request) throws SessionException;
    RevokeTokenResult revokeToken(RevokeTokenRequest request) throws SessionException;
    ValidateTokenResult validateToken(ValidateTokenRequest request) throws SessionException;
    /**
     * Takes no request and returns nothing, so any effect can only be on the session object
     * itself. Being deprecated, it warns callers but must still be implemented.
     */
    @Deprecated
    void setRegion(Region region);
    CreateRouteResult createRoute(CreateRouteRequest request) throws SessionException;
    DeleteRouteResult deleteRoute(DeleteRouteRequest request) throws SessionException;
    UpdateRouteResult updateRoute(UpdateRouteRequest request) throws SessionException;
    ListRoutesResult listRoutes(ListRoutesRequest request) throws SessionException;
    CreateRuleResult createRule(CreateRuleRequest request) throws SessionException;
    DeleteRuleResult deleteRule(DeleteRuleRequest request) throws SessionException;
    /**
     * Deprecated like setRegion and likewise void with no declared exception; both strings are
     * passed as given, and the interface puts no rule on null or empty values.
     */
    @Deprecated
    void setEndpoint(String endpoint, String zone);
    UpdateRuleResult updateRule(UpdateRuleRequest request) throws SessionException;
    ListRulesResult listRules(ListRulesRequest request) throws SessionException;
    CreateAliasResult createAlias(CreateAliasRequest request) throws SessionException;
    DeleteAliasResult deleteAlias(DeleteAliasRequest request) throws SessionException;
    ObjectInfo fetchObject(FetchObjectRequest request) throws SessionException;
    ListAliasesResult listAliases(ListAliasesRequest request) throws SessionException;
    /**
     * The one non-deprecated void setter. It declares no exception, so a credentials problem
     * cannot surface here as a checked SessionException.
     */
    void switchCredentials(Credentials credentials);
    CreateSnapshotResult createSnapshot(CreateSnapshotRequest request) throws SessionException;
    DeleteSnapshotResult deleteSnapshot(DeleteSnapshotRequest request) throws SessionException;
    RestoreSnapshotResult restoreSnapshot(RestoreSnapshotRequest request) throws SessionException;
    ListSnapshotsResult listSnapshots(ListSnapshotsRequest request) throws SessionException;
    CreateBackupResult createBackup(CreateBackupRequest request) throws SessionException;
    DeleteBackupResult deleteBackup(DeleteBackupRequest request) throws SessionException;
    RestoreBackupResult restoreBackup(RestoreBackupRequest request) throws SessionException;
    ListBackupsResult listBackups(ListBackupsRequest request) throws SessionException;
    CreatePolicyResult createPolicy(CreatePolicyRequest request) throws SessionException;
    DeletePolicyResult deletePolicy(DeletePolicyRequest request) throws SessionException;
    AttachPolicyResult attachPolicy(AttachPolicyRequest request) throws SessionException;
    DetachPolicyResult detachPolicy(DetachPolicyRequest request) throws SessionException;
    ListPoliciesResult listPolicies(ListPoliciesRequest request) throws SessionException;
    CreateKeyResult createKey(CreateKeyRequest request) throws SessionException;
    DeleteKeyResult deleteKey(DeleteKeyRequest request) throws SessionException;
    /**
     * Gives the same QueueInfo type as getQueue, but from a request object rather than a bare
     * queue name.
     */
    QueueInfo describeQueue(DescribeQueueRequest request) throws SessionException;
    RotateKeyResult rotateKey(RotateKeyRequest request) throws SessionException;
    ListKeysResult listKeys(ListKeysRequest request) throws SessionException;
    /**
     * Links follow the same create, delete and list pattern as keys, policies, backups and
     * snapshots above. Since the interface defines no default methods, adding an operation here
     * forces every Session implementation to implement it before it compiles.
     */
    CreateLinkResult createLink(CreateLinkRequest request) throws SessionException;
    DeleteLinkResult deleteLink(DeleteLinkRequest request) throws SessionException;
    ListLinksResult listLinks(ListLinksRequest request) throws SessionException;
}
