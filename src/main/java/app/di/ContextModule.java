/*
 * Supplies the Context held by an AppContextModule, throwing NullPointerException with a fixed
 * message when that field is null.
 */
package app.di;

import android.content.Context;

import java.util.Objects;

import inject.ProvidesFactory;
import modules.AppContextModule;

public final class ContextModule implements ProvidesFactory {
  public static Context provideContext(AppContextModule module) {
    Context context = module.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
