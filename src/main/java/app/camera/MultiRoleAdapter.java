/*
 * Depending on the int kind fixed at construction and the object held in target, one instance
 * plays one of several roles. It can wrap a delegate image reader and hand its frames back as
 * SettableImage objects, or send binder transactions for API and location requests. It can also
 * feed or close things when a future completes, log ProfileInstaller results, provide services or
 * storage on demand, or check and resolve camera feature groups. Instance methods that use target
 * cast it to the type their role needs, so calling a method meant for another role fails at the
 * cast. The methods accept, onSuccess, onFailure and get choose their branch from kind.
 */
package app.camera;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.google.android.gms.location.LocationAvailability;

import binder.ParcelHelper;

import callbacks.ActionCallback;

import calls.RemoteInvocation;

import cameracore.AnalysisUseCase;
import cameracore.CameraUseCase;
import cameracore.CaptureUseCase;
import cameracore.FeatureGroupRequest;
import cameracore.ImageFrame;
import cameracore.ImageHandle;
import cameracore.ListenerRelay;
import cameracore.PreviewUseCase;
import cameracore.SettableImage;

import cameraimpl.CameraDetails;
import cameraimpl.ContextHolder;
import cameraimpl.DataObserver;
import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageReaderSource;
import cameraimpl.ImageTags;

import camerautil.CameraLog;
import camerautil.FeatureSupport;
import camerautil.UseCaseChecks;

import collections.CollectionSizes;
import collections.ListOps;
import collections.SetOps;

import concurrent.CompleterResolver;
import concurrent.ResultCompleter;

import coreutil.StateChecks;
import coreutil.ValueConsumer;

import feature.CameraFeature;

import featuregroup.FeatureGroup;
import featuregroup.UseCaseType;

import featureresult.Resolved;
import featureresult.ResolutionResult;
import featureresult.Unsupported;
import featureresult.UnsupportedCombination;

import featuretype.FeatureType;
import featuretype.StabilizationFeature;

import futures.ChainedFuture;
import futures.FutureResultCallback;

import geoerrors.ErrorCode;
import geoerrors.LocationErrorCallback;

import geolocation.LocationClient;
import geolocation.LocationSettingsCheck;

import holders.ValueBox;

import host.HostComponent;

import imagereader.DelegateImageReader;
import imagereader.ImageStream;
import imagereader.ImageSurfaceSource;
import imagereader.ReaderAdapter;
import imagereader.ReaderHandle;
import imagereader.ReaderOptions;

import imaging.CameraAccessFailure;
import imaging.ImageInfoWrapper;

import initializers.AdapterInitializer;

import inject.LazyProvider;
import inject.ValueProvider;

import lazyinit.LazyValue;

import listeners.ResultListener;

import location.LocationClientImpl;
import location.LocationParcels;
import location.LocationServiceProxy;
import location.StatusCallback;

import locationmodel.LocationRequestData;

import metadata.ImageMetadata;

import observers.RegisteredListener;

import platformviews.ViewDisposer;

import playapi.ApiClient;
import playapi.ApiClientWrapper;
import playapi.ApiRequest;
import playapi.ApiResultCallback;
import playapi.ApiServiceProxy;

import prefs.PrefsOption;

import rendering.RenderTargetHost;
import rendering.RenderTargetSlot;

import runner.PendingAction;

import runtime.Branches;
import runtime.ClientSettings;

import serialization.SerializerOption;

import services.ServiceClient;
import services.ServiceFactory;
import services.ServiceWrapper;

import stabilization.StabilizationMode;

import storage.StorageComponent;

import tasks.TaskCompletion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class MultiRoleAdapter implements io.flutter.view.u_2, FutureResultCallback, ImageStream, RenderTargetHost, ImageReaderSource, ActionCallback, io.flutter.plugin.editing.a_2, ResultListener, DataObserver, ValueProvider, RemoteInvocation, CompleterResolver, ImageSurfaceSource {
    /**
     * Set once per instance: the dedicated constructors fix it at 1, 3 or 9, and accept,
     * onSuccess, onFailure and get branch on it.
     */
    public final int kind;
    /**
     * The collaborator for this instance's role; it stays null when the one-argument constructor
     * is called with kind 14.
     */
    public Object target;

    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        // kind is assigned before this is passed to the AdapterInitializer, so the initializer
        // always sees the final kind; every kind except 14 gets a LazyValue here.
        switch (kind) {
            case 14:
                return;
            default:
                AdapterInitializer initializer = new AdapterInitializer(3, this);
                this.target = new LazyValue(initializer);
                return;
        }
    }

    public MultiRoleAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * options is not stored; only the handle is kept, under kind 1.
     */
    public MultiRoleAdapter(ReaderHandle handle, ReaderOptions options) {
        this.kind = 1;
        this.target = handle;
    }

    /**
     * Only the request is kept, under kind 9; clientWrapper is not stored, and accept later sends
     * the request through the client it is given.
     */
    public MultiRoleAdapter(ApiClientWrapper clientWrapper, ApiRequest request) {
        this.kind = 9;
        this.target = request;
    }

    /**
     * Kind 3 holds a new ReaderAdapter built around the host rather than the host itself.
     */
    public MultiRoleAdapter(HostComponent host) {
        this.kind = 3;
        this.target = new ReaderAdapter(host);
    }

    /**
     * A null frame gives null, so acquireLatestImage and acquireNextImage return null whenever the
     * delegate does. Otherwise the result carries the frame's own width and height as its size,
     * empty tags, and metadata holding the frame's timestamp; a 640 by 480 frame gives Size(640,
     * 480).
     */
    public static SettableImage wrapImage(ImageFrame frame) {
        if (frame == null) {
            return null;
        }
        ImageTags tags = ImageTags.EMPTY;
        ImageMetadata metadata = new ImageMetadata(null, tags, frame.getImageInfo().getTimestamp());
        return new SettableImage(frame, new Size(frame.getWidth(), frame.getHeight()), new ImageInfoWrapper(metadata));
    }

    /**
     * Requires target to be a RenderTargetSlot; clearRenderTarget resets the same field to null.
     */
    @Override
    public final void setRenderTarget(io.flutter.embedding.engine.renderer.l_2 renderTarget) {
        ((RenderTargetSlot) this.target).renderTarget = renderTarget;
    }

    /**
     * Every observed value goes straight to the ValueConsumer in target; errors from the
     * observable go to onError, which only logs them.
     */
    @Override
    public final void onNewData(Object obj) {
        ((ValueConsumer) this.target).accept(obj);
    }

    /**
     * The delegate reader never sees the caller's listener directly: it receives a ListenerRelay
     * that also holds this adapter, and it calls that relay on the given executor.
     */
    @Override
    public final void setImageAvailableListener(ImageAvailableListener listener, Executor executor) {
        ((DelegateImageReader) this.target).setImageAvailableListener(new ListenerRelay(4, this, listener), executor);
    }

    /**
     * Kind 9 writes the interface token, the callback binder, the request parcelable and then a
     * null binder, and sends them one-way with code 2. Every other kind writes the location
     * request, the callback binder and a null string, and sends them with code 63. The remote side
     * reads fields in the order they were written, so the write order here must not change.
     */
    @Override
    public final void accept(Object client, Object result) {
        switch (this.kind) {
            case 9: {
                ApiClient apiClient = (ApiClient) client;
                TaskCompletion completion = (TaskCompletion) result;
                ApiResultCallback callback = new ApiResultCallback(1, completion);
                ApiServiceProxy service = (ApiServiceProxy) apiClient.getBoundService();
                ApiRequest request = (ApiRequest) this.target;
                // The completion reaches the remote service only through the callback binder
                // written into this parcel.
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(service.descriptor);
                parcel.writeStrongBinder(callback);
                ParcelHelper.writeParcelable(parcel, request);
                parcel.writeStrongBinder(null);
                service.transactOneWay(parcel, 2);
                return;
            }
            default: {
                TaskCompletion completion = (TaskCompletion) result;
                LocationClientImpl locationClient = (LocationClientImpl) client;
                LocationRequestData request = (LocationRequestData) this.target;
                LocationServiceProxy service = (LocationServiceProxy) locationClient.getBoundService();
                // The StatusCallback built with 0 holds the completion and is written as a binder
                // after the request.
                StatusCallback callback = new StatusCallback(0, completion);
                Parcel parcel = service.obtainRequest();
                LocationParcels.writeParcelable(parcel, request);
                parcel.writeStrongBinder(callback);
                parcel.writeString(null);
                service.transactVoid(parcel, 63);
                return;
            }
        }
    }

    @Override
    public final ImageFrame acquireLatestImage() {
        // The delegate's latest frame goes through wrapImage, so a null frame is returned as null.
        return wrapImage(((DelegateImageReader) this.target).acquireLatestImage());
    }

    @Override
    public final int getImageFormat() {
        return ((DelegateImageReader) this.target).getImageFormat();
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 5 ignores the result, and kind 6 runs the pending action without using obj. Every
        // other kind sets obj on the completer; if set throws, the same completer receives the
        // throwable through setException, so the failure is not thrown back into the future's
        // callback.
        switch (this.kind) {
            case 5:
                return;
            case 6:
                ((PendingAction) this.target).run();
                return;
            default: {
                ResultCompleter completer = (ResultCompleter) this.target;
                try {
                    completer.set(obj);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                return;
            }
        }
    }

    @Override
    public final void close() {
        ((DelegateImageReader) this.target).close();
    }

    @Override
    public final void clearImageAvailableListener() {
        ((DelegateImageReader) this.target).clearImageAvailableListener();
    }

    @Override
    public final void onProfileCompressed() {
        // Only logs; no state changes for this callback.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final int getMaxImages() {
        return ((DelegateImageReader) this.target).getMaxImages();
    }

    @Override
    public final void onResultReceived(int code, Object obj) {
        String str;
        switch (code) {
            case ProfileInstaller.RESULT_INSTALL_SUCCESS:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case ProfileInstaller.RESULT_ALREADY_INSTALLED:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case ProfileInstaller.RESULT_NOT_WRITABLE:
                str = "RESULT_NOT_WRITABLE";
                break;
            case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case ProfileInstaller.RESULT_IO_EXCEPTION:
                str = "RESULT_IO_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // For codes 6, 7 and 8 obj is cast to Throwable, so those codes must come with a Throwable
        // or null. Codes not listed, such as 9, log an empty message. The code is always passed
        // to the receiver.
        if (code == ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND || code == ProfileInstaller.RESULT_IO_EXCEPTION || code == ProfileInstaller.RESULT_PARSE_EXCEPTION) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final Object get() {
        // Kind 22 builds a service from the ClientSettings in a ValueBox, and kind 23 wraps the
        // client from a LazyProvider. Any other kind builds a StorageComponent from the Context in
        // a ContextHolder. The ServiceWrapper and StorageComponent branches create a new object on
        // each call.
        if (this.kind != 22) {
            if (this.kind != 23) {
                Context context = (Context) ((ContextHolder) this.target).value;
                return new StorageComponent(context, new PrefsOption(8), new SerializerOption(8), 14);
            }
            Object client = ((LazyProvider) this.target).get();
            return new ServiceWrapper((ServiceClient) client);
        }
        ClientSettings settings = (ClientSettings) ((ValueBox) this.target).value;
        // getClass throws NullPointerException when the box holds null, so ServiceFactory.create
        // is never reached with null settings.
        settings.getClass();
        return ServiceFactory.create(settings);
    }

    @Override
    public final int getHeight() {
        return ((DelegateImageReader) this.target).getHeight();
    }

    @Override
    public final Surface getSurface() {
        return ((DelegateImageReader) this.target).getSurface();
    }

    @Override
    public final int getWidth() {
        return ((DelegateImageReader) this.target).getWidth();
    }

    @Override
    public final ImageFrame acquireNextImage() {
        return wrapImage(((DelegateImageReader) this.target).acquireNextImage());
    }

    @Override
    public final void clearRenderTarget() {
        ((RenderTargetSlot) this.target).renderTarget = null;
    }

    @Override
    public final void onError(Throwable th) {
        // The error is logged and swallowed, so the observable's failure does not propagate
        // further.
        CameraLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", th);
    }

    @Override
    public final void onFailure(Throwable th) {
        // Kind 5 closes the ImageHandle in target and drops the throwable, and kind 6 does
        // nothing. Every other kind fails the ResultCompleter with the throwable, mirroring
        // onSuccess.
        switch (this.kind) {
            case 5:
                ((ImageHandle) this.target).close();
                return;
            case 6:
                break;
            default:
                ((ResultCompleter) this.target).setException(th);
                break;
        }
    }

    @Override
    public final void t() {
    }

    @Override
    public final void handle(Object obj) {
        // target must be a LocationAvailability; the check and the callback both run while the
        // client's monitor is held.
        LocationClient client = (LocationClient) obj;
        LocationAvailability availability = (LocationAvailability) this.target;
        synchronized (client) {
            // Report only when location is unavailable and the location services are switched off
            if (!availability.isLocationAvailable() && !LocationSettingsCheck.isEnabled(client.context)) {
                // The callback is read from the client's owner at report time; when none is set,
                // nothing is reported.
                LocationErrorCallback errorCallback = client.owner.errorCallback;
                if (errorCallback != null) {
                    errorCallback.onError(ErrorCode.locationServicesDisabled);
                }
            }
        }
    }

    @Override
    public final Object attachCompleter(ResultCompleter completer) {
        // target must be a ChainedFuture; the first call stores the completer, and a second call
        // fails checkState because the completer is already set.
        ChainedFuture future = (ChainedFuture) this.target;
        StateChecks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        // The returned string embeds the future's toString and only serves as a description.
        return "FutureChain[" + future + "]";
    }

    /**
     * Returns null when the bound use cases allow the feature, and otherwise an
     * UnsupportedCombination naming the use cases that are missing. An empty list leaves every
     * flag false, so each feature type except stabilization in an unlisted mode is rejected. For
     * example, DYNAMIC_RANGE with only an AnalysisUseCase fails, because analysis counts as
     * streaming but not as preview or video.
     */
    public static UnsupportedCombination checkFeatureCombination(CameraFeature feature, List useCases) {
        boolean hasCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator it = useCases.iterator();
            while (it.hasNext()) {
                if (it.next() instanceof CaptureUseCase) {
                    hasCapture = true;
                    break;
                }
            }
        }
        // Preview or video only: analysis does not count toward this flag.
        boolean hasPreviewOrVideo = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator it2 = useCases.iterator();
            while (it2.hasNext()) {
                CameraUseCase useCase = (CameraUseCase) it2.next();
                if (useCase instanceof PreviewUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        // Broadest flag: preview, analysis or video; FPS ranges and preview stabilization need
        // only this.
        boolean hasStreaming = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator it3 = useCases.iterator();
            while (it3.hasNext()) {
                CameraUseCase useCase = (CameraUseCase) it3.next();
                if (useCase instanceof PreviewUseCase || useCase instanceof AnalysisUseCase || UseCaseChecks.isVideoCapture(useCase)) {
                    hasStreaming = true;
                    break;
                }
            }
        }
        // Only video capture; recording quality and stabilization set to ON need this.
        boolean hasVideo = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator it4 = useCases.iterator();
            while (it4.hasNext()) {
                if (UseCaseChecks.isVideoCapture((CameraUseCase) it4.next())) {
                    hasVideo = true;
                    break;
                }
            }
        }
        FeatureType featureType = feature.getType();
        // Names the use cases the feature needs when none of them is bound
        String requiredUseCases = null;
        switch (featureType) {
            case IMAGE_FORMAT:
                if (!hasCapture) {
                    requiredUseCases = UseCaseType.IMAGE_CAPTURE.toString();
                }
                break;
            case DYNAMIC_RANGE:
                if (!hasPreviewOrVideo) {
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                }
                break;
            case FPS_RANGE:
                if (!hasStreaming) {
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                }
                break;
            // PREVIEW mode is satisfied by any streaming use case, ON requires video capture, and
            // any other mode adds no requirement, so it returns null.
            case VIDEO_STABILIZATION: {
                StabilizationMode mode = ((StabilizationFeature) feature).mode;
                switch (mode) {
                    case PREVIEW:
                        if (!hasStreaming) {
                            requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                        }
                        break;
                    case ON:
                        if (!hasVideo) {
                            requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case RECORDING_QUALITY:
                if (!hasVideo) {
                    requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                }
                break;
            default:
                // Any other feature type goes to the unreachable branch; the null return is only
                // reached if that call returns normally.
                Branches.unreachable();
                return null;
        }
        if (requiredUseCases != null) {
            return new UnsupportedCombination(requiredUseCases, feature);
        }
        return null;
    }

    public final void removeListener(RegisteredListener listener) {
        // Retained listeners are never removed here. Other listeners are removed while the
        // registry's list is locked, so removal does not overlap other code that locks that list.
        if (!listener.retained) {
            ListenerRegistry registry = (ListenerRegistry) this.target;
            synchronized (registry.listeners) {
                registry.listeners.remove(listener);
            }
        }
    }

    public final void disposePlatformView(int viewId) {
        io.flutter.plugin.platform.l_2 controller = (io.flutter.plugin.platform.l_2) this.target;
        // The id is removed from i0 before the lookup, so it is removed even when c0 has no view
        // for it, which is only logged.
        controller.i0.remove(viewId);
        if (controller.c0.get(viewId) == null) {
            Log.e("PlatformViewsController2", "Disposing unknown platform view with id: " + viewId);
        } else {
            ViewDisposer.dispose(controller.c0.get(viewId));
        }
    }

    /**
     * Chooses a subset of the candidates by recursion on index, always trying to include a
     * candidate before leaving it out, so earlier candidates take priority. For candidates [A, B]
     * it tests {A, B}, {A}, {B} and then {} on top of the required features, returning the first
     * Resolved. If none works, the last attempt's Unsupported is returned. With n candidates there
     * can be up to 2^n checks.
     */
    public final ResolutionResult resolveFeatureGroup(FeatureGroupRequest request, ArrayList candidates, int index, List selected) {
        if (index >= candidates.size()) {
            // The result is a LinkedHashSet, so a feature that is both required and selected
            // appears once, and iteration follows insertion order.
            LinkedHashSet features = SetOps.plus(request.requiredFeatures, selected);
            CameraLog.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + request.useCases);
            ArrayList featureTypes = new ArrayList(CollectionSizes.sizeOrDefault(features, 10));
            Iterator it = features.iterator();
            while (it.hasNext()) {
                featureTypes.add(((CameraFeature) it.next()).getType());
            }
            // Each distinct feature type is checked once; the features sharing that type are
            // counted by scanning the whole set again.
            Iterator typeIterator = ListOps.toList(ListOps.toSet(featureTypes)).iterator();
            while (typeIterator.hasNext()) {
                FeatureType featureType = (FeatureType) typeIterator.next();
                ArrayList sameType = new ArrayList();
                Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext()) {
                    Object next = featureIterator.next();
                    if (((CameraFeature) next).getType() == featureType) {
                        sameType.add(next);
                    }
                }
                // Two features of the same type cannot be combined
                if (sameType.size() > 1) {
                    return Unsupported.INSTANCE;
                }
            }
            // Each feature is checked on its own first, which gives a cheap early rejection before
            // the whole group is verified against the camera details.
            CameraDetails cameraDetails = (CameraDetails) this.target;
            FeatureGroup group = new FeatureGroup(features);
            Iterator supportIterator = features.iterator();
            while (supportIterator.hasNext()) {
                CameraFeature feature = (CameraFeature) supportIterator.next();
                if (!feature.isSupported(request, cameraDetails)) {
                    CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
                    return Unsupported.INSTANCE;
                }
            }
            try {
                // A failed verification, shown by IllegalArgumentException or CameraAccessFailure,
                // becomes Unsupported and is logged only when debug logging is enabled for the
                // truncated tag.
                FeatureSupport.verifySupported(cameraDetails, request, group);
            } catch (IllegalArgumentException | CameraAccessFailure e) {
                String tag = CameraLog.truncateTag("CameraInfoInternal");
                if (CameraLog.isLoggable(Log.DEBUG, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return Unsupported.INSTANCE;
            }
            return new Resolved(new FeatureGroup(features));
        }
        // Both branches advance to the same next index; only the selected list differs between
        // them.
        int nextIndex = index + 1;
        // Try with the candidate first, then without it
        ResolutionResult withCandidate = resolveFeatureGroup(request, candidates, nextIndex, ListOps.plus(selected, candidates.get(index)));
        if (withCandidate instanceof Resolved) {
            return withCandidate;
        }
        return resolveFeatureGroup(request, candidates, nextIndex, selected);
    }
}
