package androidx.hilt.lifecycle;

import dagger.Module;

/**
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, which no registry serves any
 * more: the checked-in Hilt component lists these two modules by class and binds nothing from them.
 */
public final class ViewModelFactoryModules {
  @Module
  public static final class ActivityModule {
  }

  @Module
  public static final class FragmentModule {
  }
}
