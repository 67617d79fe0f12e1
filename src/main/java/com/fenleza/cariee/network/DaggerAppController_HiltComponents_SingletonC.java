/*
 * Builds and wires the app's dependency graph for Hilt. A singleton-scoped root holds
 * application-wide objects and hands out builders for child scopes: activity-retained, activity,
 * fragment, view, view-with-fragment, view-model and service. Each child component keeps
 * references to its ancestors so it can reach their bindings, and the chain runs from the root to
 * retained to activity, then branches to fragment, view or view model. Scoped objects are created
 * lazily on first request, using double-checked locking on a per-field sentinel, and are then
 * reused for the life of the owning component. The room view model draws on singleton and
 * view-model-scoped objects, the room activity receives shared preferences, and the video service
 * receives the room manager.
 */
package com.fenleza.cariee.network;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fenleza.cariee.di.ApplicationModule;
import com.fenleza.cariee.di.ApplicationModule_ProvideApiServiceFactory;
import com.fenleza.cariee.di.ApplicationModule_ProvideOkHttpClientFactory;
import com.fenleza.cariee.di.ApplicationModule_ProvideRetrofitFactory;
import com.fenleza.cariee.di.ApplicationModule_ProvideSharedPreferences$app_teleHealthReleaseFactory;
import com.fenleza.cariee.mvvmNetwork.NetworkCenter;
import com.fenleza.cariee.newTwilio.participant.ParticipantManager;
import com.fenleza.cariee.newTwilio.sdk.RoomManager;
import com.fenleza.cariee.newTwilio.sdk.VideoSdkModule;
import com.fenleza.cariee.newTwilio.sdk.VideoSdkModule_ProvidesRoomManagerFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomActivity;
import com.fenleza.cariee.newTwilio.ui.room.RoomActivity_MembersInjector;
import com.fenleza.cariee.newTwilio.ui.room.RoomRepo;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModel;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModelModule;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModelModule_ProvidesAudioSwitchFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModelModule_ProvidesInitialViewStateFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModelModule_ProvidesParticipantManagerFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModelModule_ProvidesPermissionUtilFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenleza.cariee.newTwilio.ui.room.RoomViewState;
import com.fenleza.cariee.newTwilio.ui.room.VideoService;
import com.fenleza.cariee.newTwilio.ui.room.VideoService_MembersInjector;
import com.fenleza.cariee.newTwilio.util.PermissionUtil;
import com.twilio.audioswitch.AudioSwitch;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Each instance owns its own set of memoized objects, so two instances built
 * separately share nothing.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppController_HiltComponents_SingletonC extends AppController_HiltComponents.SingletonC {
  
  /**
   * Required module. It is the source of the Application and Context passed into most providers
   * below.
   */
  private final ApplicationContextModule applicationContextModule;
  
  /**
   * Supplies shared preferences, the HTTP client, Retrofit and the API service. The builder falls
   * back to a new instance when none is given.
   */
  private final ApplicationModule applicationModule;
  
  /**
   * Supplies the room manager, with the same fallback as applicationModule.
   */
  private final VideoSdkModule videoSdkModule;
  
  /**
   * Each memoized field starts as its own MemoizedSentinel, which also serves as the lock for
   * first creation. Once the field is replaced by the real object, readers skip locking. Because
   * the field is volatile, that replacement is visible to other threads.
   */
  private volatile Object sharedPreferences = new MemoizedSentinel();
  
  /**
   * Depends on sharedPreferences, so creating it first may create the preferences.
   */
  private volatile Object roomManager = new MemoizedSentinel();
  
  /**
   * First link of the chain that restApi ends.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();
  
  /**
   * Built on top of okHttpClient.
   */
  private volatile Object retrofit = new MemoizedSentinel();
  
  /**
   * Built on top of retrofit. It is shared by every NetworkCenter the view-model components
   * create.
   */
  private volatile Object restApi = new MemoizedSentinel();
  
  /**
   * Reached only through Builder.build. It stores the modules and creates nothing, because every
   * object is built on demand.
   */
  private DaggerAppController_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam,
      VideoSdkModule videoSdkModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.videoSdkModule = videoSdkModuleParam;
  }
  
  /**
   * Entry point. Set at least the application context module before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * No members of AppController are injected in this graph, so the body is empty.
   */
  @Override
  public void injectAppController(AppController appController) {
  }
  
  /**
   * Each call returns a new builder, and each build() produces a separate retained component with
   * its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this);
  }
  
  /**
   * Each call returns a new builder. Every service gets its own component, but all of them read
   * the same root-scoped room manager.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(this);
  }
  
  /**
   * Each setter rejects null at once through checkNotNull. Calling a setter twice keeps the last
   * module passed.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;
    
    private ApplicationModule applicationModule;
    
    private VideoSdkModule videoSdkModule;
    
    private Builder() {
    }
    
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }
    
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
    
    public Builder videoSdkModule(VideoSdkModule videoSdkModule) {
      this.videoSdkModule = Preconditions.checkNotNull(videoSdkModule);
      return this;
    }
    
    public AppController_HiltComponents.SingletonC build() {
      // Only the application context module has no default. build() throws IllegalStateException
      // when it was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The other two modules are created with their no-argument constructors when absent.
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (videoSdkModule == null) {
        this.videoSdkModule = new VideoSdkModule();
      }
      // The modules are fixed from here on. Later builder changes do not affect an already built
      // component.
      return new DaggerAppController_HiltComponents_SingletonC(applicationContextModule, applicationModule, videoSdkModule);
    }
  }
  
  /**
   * Collects the one required View for a view hosted in a fragment. It carries all four ancestor
   * components so the built component can reach any of their bindings.
   */
  private static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;
    
    private View view;
    
    private ViewWithFragmentCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerAppController_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
    
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
    
    /**
     * build() throws IllegalStateException if view() was never called.
     */
    @Override
    public AppController_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }
  
  /**
   * Component for a fragment-hosted view. It keeps its ancestor links but has no bindings of its
   * own, and the View passed in is not stored.
   */
  private static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;
    
    private ViewWithFragmentCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerAppController_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
      
    }
  }
  
  /**
   * Needs the Fragment before build(). Its ancestors are fixed by the activity component that
   * created it.
   */
  private static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private Fragment fragment;
    
    private FragmentCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
    
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
    
    @Override
    public AppController_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was not called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }
  
  /**
   * Per-fragment component. Its only services are a builder for views inside the fragment and the
   * view-model factory.
   */
  private static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    /**
     * Self reference passed to child builders as their fragment ancestor.
     */
    private final FragmentCImpl fragmentCImpl = this;
    
    private FragmentCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      
    }
    
    /**
     * Returns a new builder on each call, so every view built from it is tied to this fragment and
     * its activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
    
    /**
     * Delegates to the host activity, so a fragment sees the same view-model keys and builders as
     * its activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }
  
  /**
   * Builder for views attached directly to an activity. Unlike ViewWithFragmentCBuilder, it has no
   * fragment ancestor.
   */
  private static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private View view;
    
    private ViewCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
    
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
    
    @Override
    public AppController_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }
  
  /**
   * Per-view component. It holds only ancestor links, and the View parameter is not stored.
   */
  private static final class ViewCImpl extends AppController_HiltComponents.ViewC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private ViewCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      
    }
  }
  
  /**
   * Builds activity components under one retained component. The Activity is required.
   */
  private static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private Activity activity;
    
    private ActivityCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
    
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
    
    @Override
    public AppController_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }
  
  /**
   * Per-activity component. It hands out builders for fragments, views and view models, and it
   * injects RoomActivity.
   */
  private static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    /**
     * Self reference given to child builders and to the view-model builder as their activity
     * ancestor.
     */
    private final ActivityCImpl activityCImpl = this;
    
    private ActivityCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      
    }
    
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
    
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
    
    /**
     * The key set holds exactly one entry, the room view model key, so that is the only view model
     * this activity's factory knows.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return Collections.singleton(RoomViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
    
    /**
     * Returns a fresh builder on each call. A view-model component is built per view model, with
     * its own SavedStateHandle.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
    
    /**
     * Public injection point. The work is done in injectRoomActivity2.
     */
    @Override
    public void injectRoomActivity(RoomActivity roomActivity) {
      injectRoomActivity2(roomActivity);
    }
    
    /**
     * Nothing is cached here. Each call builds a new factory-factory from the Application, the key
     * set above and a new view-model builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl, activityCImpl));
    }
    
    /**
     * Sets the root-scoped SharedPreferences, creating it on first use. The caller above ignores
     * the returned instance.
     */
    private RoomActivity injectRoomActivity2(RoomActivity instance) {
      RoomActivity_MembersInjector.injectSharedPreferences(instance, singletonC.sharedPreferences());
      return instance;
    }
  }
  
  /**
   * Builds view-model components. A SavedStateHandle must be supplied first.
   */
  private static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private SavedStateHandle savedStateHandle;
    
    private ViewModelCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
    
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }
    
    @Override
    public AppController_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException without a handle. Each build also creates a fresh
      // RoomViewModelModule, so the module providers below run against a new module for each
      // view-model component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, activityCImpl, new RoomViewModelModule(), savedStateHandle);
    }
  }
  
  /**
   * Per-view-model scope. The participant manager, initial view state, permission util and audio
   * switch are created at most once per instance and shared by every RoomViewModel it builds. The
   * repository and network center are new on each build.
   */
  private static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
    
    private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
    
    private final ViewModelCImpl viewModelCImpl = this;
    
    /**
     * Passed as the first argument to every RoomViewModelModule provider method below.
     */
    private final RoomViewModelModule roomViewModelModule;
    
    /**
     * Same sentinel-and-lock scheme as the root fields, but scoped to this view-model component.
     */
    private volatile Object participantManager = new MemoizedSentinel();
    
    private volatile Object initialRoomViewState = new MemoizedSentinel();
    
    private volatile Object permissionUtil = new MemoizedSentinel();
    
    private volatile Object audioSwitch = new MemoizedSentinel();
    
    /**
     * Provider for the room view model, created lazily. Unlike the fields above, it uses a plain
     * null check without locking.
     */
    private volatile Provider<RoomViewModel> roomViewModelProvider;
    
    private ViewModelCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        RoomViewModelModule roomViewModelModuleParam, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.roomViewModelModule = roomViewModelModuleParam;
      
    }
    
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The key is the fully qualified class name string, matching the room view model's class
      // name. The raw cast widens Provider<RoomViewModel> to Provider<ViewModel>.
      return Collections.<String, Provider<ViewModel>>singletonMap("com.fenleza.cariee.newTwilio.ui.room.RoomViewModel", ((Provider) (roomViewModelProvider())));
    }
    
    /**
     * Double-checked creation. Example: threads A and B both read the sentinel, and A takes the
     * lock and creates the manager. B then takes the lock, rereads the field, finds the manager
     * and returns it without making a second one.
     */
    private ParticipantManager participantManager() {
      Object local = participantManager;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = participantManager;
          if (local instanceof MemoizedSentinel) {
            local = RoomViewModelModule_ProvidesParticipantManagerFactory.providesParticipantManager(roomViewModelModule);
            // reentrantCheck returns the new object. It throws IllegalStateException if a
            // recursive call during creation already stored a different one.
            participantManager = DoubleCheck.reentrantCheck(participantManager, local);
          }
        }
      }
      return (ParticipantManager) local;
    }
    
    /**
     * The initial state is derived from the participant manager. So the view model and its initial
     * state see the same manager instance within this component.
     */
    private RoomViewState roomViewState() {
      Object local = initialRoomViewState;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = initialRoomViewState;
          if (local instanceof MemoizedSentinel) {
            // participantManager() takes its own sentinel lock while this one is held. These are
            // separate objects, so the nesting does not block on itself.
            local = RoomViewModelModule_ProvidesInitialViewStateFactory.providesInitialViewState(roomViewModelModule, participantManager());
            initialRoomViewState = DoubleCheck.reentrantCheck(initialRoomViewState, local);
          }
        }
      }
      return (RoomViewState) local;
    }
    
    /**
     * Built from the Application rather than the activity. It is created once per view-model
     * component.
     */
    private PermissionUtil permissionUtil() {
      Object local = permissionUtil;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = permissionUtil;
          if (local instanceof MemoizedSentinel) {
            local = RoomViewModelModule_ProvidesPermissionUtilFactory.providesPermissionUtil(roomViewModelModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
            permissionUtil = DoubleCheck.reentrantCheck(permissionUtil, local);
          }
        }
      }
      return (PermissionUtil) local;
    }
    
    /**
     * Not scoped, so each call builds a new NetworkCenter over the application Context and the
     * root REST API. On first use this may build the OkHttp client, Retrofit and the API service.
     */
    private NetworkCenter networkCenter() {
      return new NetworkCenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.restApi());
    }
    
    /**
     * Also unscoped. Each RoomViewModel gets its own repository and NetworkCenter.
     */
    private RoomRepo roomRepo() {
      return new RoomRepo(networkCenter());
    }
    
    /**
     * Built from the Application with the same double-checked creation as participantManager.
     */
    private AudioSwitch audioSwitch() {
      Object local = audioSwitch;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = audioSwitch;
          if (local instanceof MemoizedSentinel) {
            local = RoomViewModelModule_ProvidesAudioSwitchFactory.providesAudioSwitch(roomViewModelModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule));
            audioSwitch = DoubleCheck.reentrantCheck(audioSwitch, local);
          }
        }
      }
      return (AudioSwitch) local;
    }
    
    /**
     * Arguments are evaluated left to right: the root room manager (which may first build shared
     * preferences), then the audio switch, permissions and participant manager. A fresh repository
     * follows, then the initial state, which reuses the participant manager already created.
     */
    private RoomViewModel roomViewModel() {
      return new RoomViewModel(singletonC.roomManager(), audioSwitch(), permissionUtil(), participantManager(), roomRepo(), roomViewState());
    }
    
    /**
     * Creates the switching provider with id 0 on first call and caches it. Each get() on it
     * builds a new RoomViewModel.
     */
    private Provider<RoomViewModel> roomViewModelProvider() {
      Object local = roomViewModelProvider;
      // Two threads passing this check together could each create a provider. Either one builds
      // view models the same way.
      if (local == null) {
        local = new SwitchingProvider<>(singletonC, activityRetainedCImpl, activityCImpl, viewModelCImpl, 0);
        roomViewModelProvider = (Provider<RoomViewModel>) local;
      }
      return (Provider<RoomViewModel>) local;
    }
    
    /**
     * Chooses what to build by numeric id, so a single class serves every binding routed through
     * it. Here only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerAppController_HiltComponents_SingletonC singletonC;
      
      private final DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;
      
      private final DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl;
      
      private final DaggerAppController_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl;
      
      /**
       * Selects the case in get(). It is fixed at construction.
       */
      private final int id;
      
      private SwitchingProvider(DaggerAppController_HiltComponents_SingletonC singletonC,
          DaggerAppController_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          DaggerAppController_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
          DaggerAppController_HiltComponents_SingletonC.ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
      
      /**
       * Each call builds a new instance for the id. Scoped parts are still reused through the
       * view-model component.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.fenleza.cariee.newTwilio.ui.room.RoomViewModel 
          return (T) viewModelCImpl.roomViewModel();
          
          // Any id without a case fails at once, with the id as the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
  
  /**
   * Needs no input. Every build() returns a new retained component under the same root.
   */
  private static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private ActivityRetainedCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }
    
    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }
  
  /**
   * Retained scope that sits between the root and each activity. It owns the lifecycle object for
   * that scope.
   */
  private static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    
    /**
     * Created once per retained component with the sentinel locking used elsewhere.
     */
    private volatile Object lifecycle = new MemoizedSentinel();
    
    private ActivityRetainedCImpl(DaggerAppController_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }
    
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }
    
    /**
     * Casts the object from lifecycle(), which is typed Object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }
    
    /**
     * First call creates the lifecycle. Every later call on this component returns that same
     * object without locking.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }
  }
  
  /**
   * Service builder. The Service is required before build().
   */
  private static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private Service service;
    
    private ServiceCBuilder(DaggerAppController_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }
    
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
    
    @Override
    public AppController_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }
  
  /**
   * Per-service component. The Service parameter is not kept, and only the root link is stored.
   */
  private static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    private final DaggerAppController_HiltComponents_SingletonC singletonC;
    
    private ServiceCImpl(DaggerAppController_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;
      
    }
    
    @Override
    public void injectVideoService(VideoService videoService) {
      injectVideoService2(videoService);
    }
    
    /**
     * Gives the service the same RoomManager instance that the room view models use, since both
     * read the root's memoized field.
     */
    private VideoService injectVideoService2(VideoService instance) {
      VideoService_MembersInjector.injectRoomManager(instance, singletonC.roomManager());
      return instance;
    }
  }
  
  /**
   * Root-scoped. It is created from the application module and the Application on first call, and
   * then returned both for RoomActivity injection and for building the room manager.
   */
  private SharedPreferences sharedPreferences() {
    Object local = sharedPreferences;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = sharedPreferences;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideSharedPreferences$app_teleHealthReleaseFactory.provideSharedPreferences$app_teleHealthRelease(applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          sharedPreferences = DoubleCheck.reentrantCheck(sharedPreferences, local);
        }
      }
    }
    return (SharedPreferences) local;
  }
  
  /**
   * Root-scoped, so services and every view-model component share one room manager.
   */
  private RoomManager roomManager() {
    Object local = roomManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = roomManager;
        if (local instanceof MemoizedSentinel) {
          // Requests shared preferences while holding this field's lock. Its lock is a different
          // sentinel, so the two fields initialize independently.
          local = VideoSdkModule_ProvidesRoomManagerFactory.providesRoomManager(videoSdkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), sharedPreferences());
          roomManager = DoubleCheck.reentrantCheck(roomManager, local);
        }
      }
    }
    return (RoomManager) local;
  }
  
  /**
   * Depends only on the application module. It is created once and reused by Retrofit.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = ApplicationModule_ProvideOkHttpClientFactory.provideOkHttpClient(applicationModule);
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }
  
  private Retrofit retrofit() {
    Object local = retrofit;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofit;
        if (local instanceof MemoizedSentinel) {
          // Calling okHttpClient() here means the first retrofit() call also creates the client.
          local = ApplicationModule_ProvideRetrofitFactory.provideRetrofit(applicationModule, okHttpClient());
          retrofit = DoubleCheck.reentrantCheck(retrofit, local);
        }
      }
    }
    return (Retrofit) local;
  }
  
  /**
   * First call builds the whole chain in order: OkHttpClient, then Retrofit, then the API service,
   * each stored once. Later calls return the stored service without locking.
   */
  private RestApi restApi() {
    Object local = restApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = restApi;
        if (local instanceof MemoizedSentinel) {
          // The service comes from the memoized Retrofit, so every NetworkCenter shares one
          // service and one HTTP client.
          local = ApplicationModule_ProvideApiServiceFactory.provideApiService(applicationModule, retrofit());
          restApi = DoubleCheck.reentrantCheck(restApi, local);
        }
      }
    }
    return (RestApi) local;
  }
}
