/*
 * Static factory methods that assemble the data layer by hand for callers that are not built by
 * the injection component. Three patterns appear: a new repository wrapping a new remote data
 * source; a repository obtained from its own getInstance, fed a data source that also comes from a
 * getInstance call; and a remote data source handed back with no repository around it. The private
 * helpers exist only to feed the public repository providers. The class keeps no fields, so any
 * sharing between callers comes from the getInstance methods it calls, not from this class.
 */
package sa.ixsabex.lmd.di;

import sa.ixsabex.lmd.data.DownLoadProfilePic.DownLoadProfilePicRepo;
import sa.ixsabex.lmd.data.DownLoadProfilePic.DownloadProfilePicDataSource;
import sa.ixsabex.lmd.data.DownLoadProfilePic.remote.DownLoadProfilePicRemoteDataSource;
import sa.ixsabex.lmd.data.UploadProfilePic.UploadProfileDataSource;
import sa.ixsabex.lmd.data.UploadProfilePic.UploadProfilePicRemoteDataSource;
import sa.ixsabex.lmd.data.UploadProfilePic.UploadProfilePicRepo;
import sa.ixsabex.lmd.data.activateSIM.order_details.OrderPackRepository;
import sa.ixsabex.lmd.data.activateSIM.order_details.remote.OrderPackDataSource;
import sa.ixsabex.lmd.data.activateSIM.order_details.remote.OrderPackRemoteDataSourceImpl;
import sa.ixsabex.lmd.data.cancelReasons.CancelReasonsRemoteDataSource;
import sa.ixsabex.lmd.data.deliver_order.DeliverOrderRepo;
import sa.ixsabex.lmd.data.deliver_order.remote.DeliverOrderRemoteDataSource;
import sa.ixsabex.lmd.data.deliverylog.remote.DeliverylogRemoteDataSourceImp;
import sa.ixsabex.lmd.data.google_city.GoogleCityRemoteDatasource;
import sa.ixsabex.lmd.data.google_city.GoogleCityRepo;
import sa.ixsabex.lmd.data.logout.LogoutDataSource;
import sa.ixsabex.lmd.data.logout.LogoutRemoteDataSource;
import sa.ixsabex.lmd.data.logout.LogoutRepo;
import sa.ixsabex.lmd.data.notification.NotificationRepository;
import sa.ixsabex.lmd.data.notification.remote.NotificationDataSource;
import sa.ixsabex.lmd.data.notification.remote.NotificationRemoteDataSource;
import sa.ixsabex.lmd.data.notify_supervisor.NotifySupervisorDataSource;
import sa.ixsabex.lmd.data.notify_supervisor.NotifySupervisorRemoteDataSource;
import sa.ixsabex.lmd.data.notify_supervisor.NotifySupervisorRepo;
import sa.ixsabex.lmd.data.registerfirbasenotification.RegisterFirebaseNotificationRepository;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterFirebaseNotificationDataSource;
import sa.ixsabex.lmd.data.registerfirbasenotification.remote.RegisterNotificationRemoteDataSourceImpl;

public class FactoryInjection {

    private static NotificationDataSource provideNotificationDataSource() {
        return NotificationRemoteDataSource.getInstance();
    }

    /**
     * Each call builds a new repository and a new remote source, so two callers never share upload
     * state through this method. The result is typed as the UploadProfileDataSource interface, so
     * callers see only that contract.
     */
    public static UploadProfileDataSource provideUploadProfileDataSource() {
        return new UploadProfilePicRepo(new UploadProfilePicRemoteDataSource());
    }

    public static NotifySupervisorDataSource provideNotifySupervisorDataSource() {
        return new NotifySupervisorRepo(new NotifySupervisorRemoteDataSource());
    }

    /**
     * Unlike the other repository providers, this returns the concrete DeliverOrderRepo type, so
     * callers can use members that are not part of any interface.
     */
    public static DeliverOrderRepo provideDeliverOrderDataSourc() {
        return new DeliverOrderRepo(new DeliverOrderRemoteDataSource());
    }

    /**
     * Same pattern as the upload provider: a fresh LogoutRepo around a fresh
     * LogoutRemoteDataSource on every call.
     */
    public static LogoutDataSource provideLogoutDataSource() { return new LogoutRepo(new LogoutRemoteDataSource()); }

    private static NotificationDataSource provideNotificationRemoteDataSource() { return NotificationRemoteDataSource.getInstance(); }

    /**
     * Whether repeated calls return the same repository depends on
     * NotificationRepository.getInstance. The data source passed in comes from
     * NotificationRemoteDataSource.getInstance, not from a new object.
     */
    public static NotificationRepository provideNotificationRepo() {
        return NotificationRepository.getInstance(provideNotificationRemoteDataSource());
    }

    /**
     * Hands out the remote implementation directly; callers get no repository layer in between.
     */
    public static DeliverylogRemoteDataSourceImp provideDeliveryLogRemote() { return DeliverylogRemoteDataSourceImp.getInstance(); }

    public static RegisterFirebaseNotificationDataSource provideRegisterFirebaseNotificationDataSource() { return RegisterNotificationRemoteDataSourceImpl.getInstance(); }

    /**
     * Chains two getInstance calls: the repository's getInstance receives whatever the remote
     * implementation's getInstance returns.
     */
    public static RegisterFirebaseNotificationRepository provideRegisterFirebaseNotificationRepository() {
        return RegisterFirebaseNotificationRepository.getInstance(provideRegisterFirebaseNotificationDataSource());

    }

    private static OrderPackDataSource provideOrderPackDataSource(){
        return  OrderPackRemoteDataSourceImpl.getInstance();
    }

    public static OrderPackRepository provideOrderPackRepository(){
        return OrderPackRepository.getInstance(provideOrderPackDataSource());
    }

    private static DownloadProfilePicDataSource provideDownloadProfilepicDataSource() { return DownLoadProfilePicRemoteDataSource.getInstance();

    }

    /**
     * Mixes the patterns: a new repository on each call, but around a data source from
     * getInstance, so separate repositories may hold the same source.
     */
    public static DownLoadProfilePicRepo providedownLoadProfilePicRepo() {
        return new DownLoadProfilePicRepo(provideDownloadProfilepicDataSource());
    }

    public static GoogleCityRepo provideGoogleCityRepo(){
        return new GoogleCityRepo(new GoogleCityRemoteDatasource());
    }

    /**
     * Returns a new remote data source on each call, with no repository wrapper.
     */
    public static CancelReasonsRemoteDataSource provideCancelReasonsRemoteDataSource(){
        return new CancelReasonsRemoteDataSource();
    }
}
