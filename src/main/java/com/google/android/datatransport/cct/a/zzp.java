/*
 * Abstract value type with two nullable properties, an info object and a two-constant enum,
 * created through an abstract chaining builder whose a() yields the instance.
 */
package com.google.android.datatransport.cct.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class zzp {
  public enum zzb {
    UNKNOWN,
    ANDROID_FIREBASE;
  }

  @Nullable
  public abstract b.h.a.a.h.b.a a();

  @Nullable
  public abstract zzb b();

  public abstract static class a {
    @NonNull
    public abstract a a(@Nullable zzb type);

    @NonNull
    public abstract a a(@Nullable b.h.a.a.h.b.a info);

    @NonNull
    public abstract zzp a();
  }
}
