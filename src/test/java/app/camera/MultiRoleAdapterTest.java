/*
 * Robolectric tests for MultiRoleAdapter, whose constructor arguments pick one role. The roles
 * covered are image reader wrapper, remote call sender, future callback, value provider, feature
 * checker, location error reporter, render target holder, data observer, profile install listener,
 * listener remover and platform view disposer. Each test builds the adapter around a real or
 * shadowed platform object and drives it. It then asserts on the wrapped object's state, the logs
 * or completed futures. Idling the main looper flushes service binding, reader callbacks and
 * broadcasts.
 */
package app.camera;

import static featuretype.FeatureType.*;
import static java.util.List.of;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.graphics.*;
import android.location.LocationManager;
import android.media.ImageReader;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import cameracore.*;
import cameraimpl.*;
import com.google.android.gms.location.LocationAvailability;
import concurrent.*;
import coreutil.*;
import feature.*;
import featureresult.*;
import featuretype.*;
import futures.*;
import geoerrors.*;
import geolocation.*;
import holders.*;
import host.*;
import imagereader.*;
import java.util.*;
import java.util.concurrent.ExecutionException;
import location.*;
import locationmodel.*;
import observers.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import playapi.*;
import playservices.*;
import rendering.*;
import runner.*;
import runtime.*;
import services.*;
import stabilization.*;
import storage.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Posts the given number of empty frames through the surface, then idles the main looper so
     * the reader's callbacks run.
     */
    private void post(Surface surface, int images) {
        for (int i = 0; i < images; i++) {
            surface.unlockCanvasAndPost(surface.lockCanvas(new Rect()));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void readsImagesThroughTheHostReader() {
        var platform = ImageReader.newInstance(64, 48, ImageFormat.PRIVATE, 3);
        var host = new HostComponent(platform);
        // A ReaderAdapter wrapped with options should read through to the same platform reader;
        // the host-only constructor is checked in full below.
        assertEquals(48, new MultiRoleAdapter(new ReaderAdapter(host), new ReaderOptions()).getHeight());
        var adapter = new MultiRoleAdapter(host);
        assertEquals(of(64, 48, ImageFormat.PRIVATE, 3), of(adapter.getWidth(), adapter.getHeight(), adapter.getImageFormat(), adapter.getMaxImages()));
        var surface = adapter.getSurface();
        assertSame(platform.getSurface(), surface);
        // A fresh reader has no queued image, so both acquire calls return null.
        assertNull(adapter.acquireLatestImage());
        assertNull(adapter.acquireNextImage());
        var seen = new ArrayList<>();
        var queued = new ArrayList<Runnable>();
        // The executor only queues tasks, so listener calls happen only when the test runs the
        // queue.
        adapter.setImageAvailableListener(seen::add, queued::add);
        post(surface, 1);
        var next = adapter.acquireNextImage();
        post(surface, 2);
        assertTrue(seen.isEmpty());
        queued.forEach(Runnable::run);
        // Three frames were posted, and each queued task hands the listener the adapter itself.
        assertEquals(of(adapter, adapter, adapter), seen);
        adapter.clearImageAvailableListener();
        var latest = adapter.acquireLatestImage();
        // The first frame's timestamp is expected to be 1; acquireLatestImage skips frame 2 and
        // returns frame 3.
        assertEquals(of(64, 48, 1L, 3L), of(latest.getWidth(), latest.getHeight(), next.getImageInfo().getTimestamp(), latest.getImageInfo().getTimestamp()));
        post(surface, 2);
        // Once the listener is cleared, further frames queue no new tasks.
        assertEquals(3, queued.size());
        adapter.acquireNextImage();
        // With maxImages 3, holding next, latest and frame 4 makes another acquire throw until
        // next is closed, which frees a slot for frame 5.
        assertThrows(IllegalStateException.class, adapter::acquireNextImage);
        next.close();
        assertNotNull(adapter.acquireNextImage());
        adapter.close();
        assertThrows(IllegalStateException.class, adapter::acquireLatestImage);
    }

    @Test
    public void acceptSendsBothRemoteCalls() {
        var api = new PlayServicesStub(ApiServiceProxy.DESCRIPTOR);
        var location = new PlayServicesStub(LocationServiceProxy.DESCRIPTOR);
        var intent = new Intent().setComponent(new ComponentName(app, "PlayServices"));
        // Each client is expected to bind to the stub registered at its construction, which is why
        // the same component is re-registered between the two clients.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), api);
        var apiClient = new ApiClient(app, intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), location);
        var locationClient = new LocationClientImpl(app, intent);
        // Connection callbacks arrive on the main looper, so the looper is idled before any proxy
        // is used.
        ShadowLooper.idleMainLooper();
        var done = new TaskCompletion();
        new MultiRoleAdapter(new ApiClientWrapper(), new ApiRequest(new Bundle())).accept(apiClient, done);
        // The API call is expected to use code 2 one-way, sending a callback binder first and then
        // the request.
        assertEquals(of(2, IBinder.FLAG_ONEWAY, ApiResultCallback.class, ApiRequest.class), of(api.lastCode, api.lastFlags, api.read.get(0).getClass(), api.read.get(1).getClass()));
        assertNull(api.read.get(2));
        // With the completion itself as the default, getNow returns null only when the future was
        // completed with null, as ApiResultCallback does for status 0.
        assertNull(done.future.getNow(done));
        done = new TaskCompletion();
        // The location call is expected to block on code 63 with flags 0, sending the request
        // first and a StatusCallback second.
        new MultiRoleAdapter(7, new LocationRequestData(100, 5000L)).accept(locationClient, done);
        assertEquals(of(63, 0, 5000L, StatusCallback.class), of(location.lastCode, location.lastFlags, ((LocationRequestData) location.read.get(0)).intervalMillis, location.read.get(1).getClass()));
        assertNull(location.read.get(2));
        assertNull(done.future.getNow(done));
        done = new TaskCompletion();
        new MultiRoleAdapter(new ApiClientWrapper(), null).accept(apiClient, done);
        // A null request is expected to come back as status 13, which ApiResultCallback turns into
        // the cause of the ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, done.future::get).getCause().getMessage().endsWith("status 13"));
    }

    @Test
    public void callbacksCompleteFuturesByKind() {
        int[] calls = {0};
        var error = new RuntimeException();
        // Success leaves the count at 0, so the final 11 means the handle closed once on failure
        // and the kind 6 action ran once across its two calls.
        var imageCallback = new MultiRoleAdapter(5, (ImageHandle) () -> calls[0]++);
        imageCallback.onSuccess("x");
        assertEquals(0, calls[0]);
        imageCallback.onFailure(error);
        var actionCallback = new MultiRoleAdapter(6, (PendingAction) () -> calls[0] += 10);
        actionCallback.onSuccess("x");
        actionCallback.onFailure(error);
        assertEquals(11, calls[0]);
        var completer = new ResultCompleter();
        // Kind 0 with a completer forwards success as the value and failure as the exceptional
        // cause.
        new MultiRoleAdapter(0, completer).onSuccess("x");
        assertEquals("x", completer.future.join());
        completer = new ResultCompleter();
        new MultiRoleAdapter(0, completer).onFailure(error);
        assertSame(error, assertThrows(ExecutionException.class, completer.future::get).getCause());
    }

    @Test
    public void chainTakesOnlyOneCompleter() {
        var chain = new ChainedFuture();
        var adapter = new MultiRoleAdapter(0, chain);
        var first = new ResultCompleter();
        // Attaching returns a description built from the chain's toString; a second attach fails
        // and leaves the first completer in place.
        assertEquals("FutureChain[" + chain + "]", adapter.attachCompleter(first));
        assertEquals("The result can only set once!", assertThrows(IllegalStateException.class, () -> adapter.attachCompleter(first)).getMessage());
        assertSame(first, chain.completer);
    }

    @Test
    public void providesValuesByKind() {
        var box = new ValueBox();
        box.value = new ClientSettings();
        // Kind 22 builds a service client from the boxed settings; an empty box makes get throw
        // NullPointerException.
        assertSame(box.value, ((ServiceClient) new MultiRoleAdapter(22, box).get()).settings);
        assertThrows(NullPointerException.class, () -> new MultiRoleAdapter(22, new ValueBox()).get());
        var lazy = new MultiRoleAdapter(23);
        // Successive gets on kind 23 return wrappers that share one client instance.
        var client = ((ServiceWrapper) lazy.get()).client;
        assertNotNull(client);
        assertSame(client, ((ServiceWrapper) lazy.get()).client);
        var holder = new ContextHolder();
        holder.value = app;
        var storage = (StorageComponent) new MultiRoleAdapter(0, holder).get();
        // Kind 0 with a context holder builds storage from the held context and the flag values 8,
        // 8 and 14.
        assertEquals(of(app, 8, 8, 14), of(storage.context, storage.prefs.flags, storage.serializer.flags, storage.flags));
        assertNull(new MultiRoleAdapter(14).target);
    }

    /**
     * Returns the use case text from checkFeatureCombination, or null when the feature is already
     * covered.
     */
    private static String required(CameraFeature feature, CameraUseCase... useCases) {
        var result = MultiRoleAdapter.checkFeatureCombination(feature, of(useCases));
        return result == null ? null : result.requiredUseCases;
    }

    @Test
    public void checksFeatureAgainstBoundUseCases() {
        // Image format needs IMAGE_CAPTURE, which is missing when only preview is bound; an FPS
        // range with no use cases needs any of the other three.
        assertEquals("IMAGE_CAPTURE", required(new CameraFeature(IMAGE_FORMAT, 256), new PreviewUseCase()));
        assertEquals("PREVIEW or VIDEO_CAPTURE or IMAGE_ANALYSIS", required(new CameraFeature(FPS_RANGE, 60)));
        var on = new StabilizationFeature(StabilizationMode.ON);
        // Stabilization ON needs VIDEO_CAPTURE and passes once a video use case is bound; OFF
        // needs nothing.
        assertEquals("VIDEO_CAPTURE", required(on, new PreviewUseCase(), new AnalysisUseCase()));
        assertNull(required(on, new CameraUseCase(featuregroup.UseCaseType.VIDEO_CAPTURE)));
        assertNull(required(new StabilizationFeature(StabilizationMode.OFF)));
    }

    /**
     * Three distinct features shared by the resolution tests; all is the set of them.
     */
    private final CameraFeature r = new CameraFeature(IMAGE_FORMAT, 256);
    private final CameraFeature a = new CameraFeature(DYNAMIC_RANGE, "HDR");
    private final CameraFeature b = new CameraFeature(FPS_RANGE, 60);
    private final Set all = Set.of(r, a, b);

    /**
     * Builds a camera from the given features and supported groups, then resolves the required
     * features, passing a and b as the list, index 0 and an empty list.
     */
    private ResolutionResult resolve(Set features, List groups, CameraFeature... requiredFeatures) {
        var camera = new CameraDetails();
        camera.features = features;
        camera.groups = groups;
        var request = new FeatureGroupRequest(Set.of(requiredFeatures), of());
        return new MultiRoleAdapter(0, camera).resolveFeatureGroup(request, new ArrayList(of(a, b)), 0, new ArrayList());
    }

    @Test
    public void resolvesTheEarliestSupportedGroup() {
        // A camera group that is a superset of r, a and b resolves to all three.
        assertEquals(all, ((Resolved) resolve(all, of(Set.of(r, a, b, new CameraFeature(RECORDING_QUALITY, 1))), r)).group.features);
        // No group holds r, a and b together, so the expected result is r with a, the earlier
        // candidate, in insertion order.
        var apart = (Resolved) resolve(all, of(Set.of(r, b), Set.of(r, a)), r);
        assertEquals(of(r, a), new ArrayList(apart.group.features));
    }

    @Test
    public void unresolvableGroupsAreUnsupported() {
        var otherRange = new CameraFeature(DYNAMIC_RANGE, "SDR");
        // Requiring both the SDR and HDR ranges, requiring a feature the camera lacks, or having
        // null groups all give Unsupported.
        assertSame(Unsupported.INSTANCE, resolve(Set.of(r, a, b, otherRange), of(all), otherRange, a));
        assertSame(Unsupported.INSTANCE, resolve(Set.of(a, b), of(all), r));
        assertSame(Unsupported.INSTANCE, resolve(all, null, r));
    }

    @Test
    public void reportsLocationServicesOff() {
        var unavailable = LocationAvailability.zzb;
        var client = new LocationClient(app);
        // The owner is a separate client, so errors must reach the owner's callback and not the
        // client's own.
        client.owner = new LocationClient(app);
        var told = new ArrayList<>();
        client.owner.errorCallback = told::add;
        // While location is on, the unavailable status reports nothing. After location is disabled
        // it reports locationServicesDisabled once, and zza reports nothing.
        new MultiRoleAdapter(0, unavailable).handle(client);
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        new MultiRoleAdapter(0, unavailable).handle(client);
        new MultiRoleAdapter(0, LocationAvailability.zza).handle(client);
        assertEquals(of(ErrorCode.locationServicesDisabled), told);
        client.owner.errorCallback = null;
        // Handling must not throw even when the owner has no callback.
        new MultiRoleAdapter(0, unavailable).handle(client);
    }

    @Test
    public void renderTargetSlotHoldsTheTarget() {
        var slot = new RenderTargetSlot();
        var adapter = new MultiRoleAdapter(0, slot);
        var renderer = new io.flutter.embedding.engine.renderer.l_2();
        // Setting and clearing go straight to the slot's field.
        adapter.setRenderTarget(renderer);
        assertSame(renderer, slot.renderTarget);
        adapter.clearRenderTarget();
        assertNull(slot.renderTarget);
    }

    @Test
    public void observerHandsDataOnAndLogsErrors() {
        var values = new ArrayList<>();
        var adapter = new MultiRoleAdapter(0, (ValueConsumer) values::add);
        // Data reaches the consumer in order. Errors are logged at error level under a
        // 23-character tag instead of being rethrown.
        adapter.onNewData("a");
        adapter.onNewData("b");
        assertEquals(of("a", "b"), values);
        var error = new RuntimeException();
        adapter.onError(error);
        var item = ShadowLog.getLogsForTag("ObserverToConsumerAdapt").get(0);
        assertEquals(of(6, "Unexpected error in Observable", error), of(item.type, item.msg, item.throwable));
    }

    @Test
    public void profileInstallResultsReachTheBroadcast() {
        var error = new RuntimeException();
        var results = new ArrayList<>();
        // Ordered broadcasts let the receiver read the result code back; each one should equal the
        // code it sent, so the adapter is expected to set it.
        app.registerReceiver(new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new MultiRoleAdapter(0, this).onResultReceived(intent.getIntExtra("code", 0), error);
                results.add(getResultCode());
            }
        }, new IntentFilter("install"), Context.RECEIVER_EXPORTED);
        for (int code : new int[] {1, 7, 9}) {
            app.sendOrderedBroadcast(new Intent("install").putExtra("code", code), null);
            ShadowLooper.idleMainLooper();
        }
        // Even with a null target, onProfileCompressed still logs its notice.
        new MultiRoleAdapter(0, null).onProfileCompressed();
        assertEquals(of(1, 7, 9), results);
        var logs = ShadowLog.getLogsForTag("ProfileInstaller");
        // Expected logs: the success at debug level, the IO exception at error level with the
        // passed throwable, a bare debug entry for code 9, then the compressed notice.
        assertEquals(of("3RESULT_INSTALL_SUCCESS", "6RESULT_IO_EXCEPTION", "3", "3DIAGNOSTIC_PROFILE_IS_COMPRESSED"), logs.stream().map(item -> item.type + item.msg).toList());
        assertSame(error, logs.get(1).throwable);
    }

    @Test
    public void removesOnlyListenersNotRetained() {
        var registry = new ListenerRegistry();
        var retained = new RegisteredListener();
        retained.retained = true;
        var dropped = new RegisteredListener();
        registry.listeners.addAll(of(retained, dropped));
        var adapter = new MultiRoleAdapter(0, registry);
        // Removing a retained listener leaves it in the registry, while a listener that is not
        // retained is dropped.
        adapter.removeListener(retained);
        adapter.removeListener(dropped);
        assertEquals(of(retained), registry.listeners);
    }

    @Test
    public void disposesPlatformViews() {
        var controller = new io.flutter.plugin.platform.l_2();
        var parent = new FrameLayout(app);
        var view = new View(app);
        parent.addView(view);
        // Id 1 is put into both i0 and c0, id 2 only into i0.
        controller.i0.put(1, view);
        controller.c0.put(1, view);
        controller.i0.put(2, view);
        var adapter = new MultiRoleAdapter(0, controller);
        // Disposal should detach the view from its parent and empty i0, and id 2 logs an
        // unknown-id message.
        adapter.disposePlatformView(1);
        adapter.disposePlatformView(2);
        assertEquals(of(0, 0), of(parent.getChildCount(), controller.i0.size()));
        assertEquals("Disposing unknown platform view with id: 2", ShadowLog.getLogsForTag("PlatformViewsController2").get(0).msg);
    }
}
