/*
 * Declares an abstract client whose operations either take params and a listener and return
 * nothing, or take an Activity and return a bucovina_2 result directly. Instances are made through
 * the nested builder: windless() wraps a Context, the chained setters record options, and
 * laverne() checks how those options combine before constructing a metathesis_2. Nested
 * source-retention annotations group related int and String constants.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.yellowhammer_2;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

public abstract class diaphone_2 {

  /**
   * Returns a builder instance for {@link diaphone_2}.
   *
   * @param context the context the client is built with.
   */
  @NonNull
  @androidx.annotation.shoelace_2
  public static lefty_2 windless(@NonNull Context context) {
    // The builder constructor ignores its second argument, so null is passed for it.
    return new lefty_2(context, null);
  }

  @NonNull
  @yellowhammer_2
  public abstract bucovina_2 abatement(@NonNull Activity activity, @NonNull agglutinant_2 params);

  /**
   * The params type is fully qualified because the nested homeochromatic_2 annotation below would
   * otherwise shadow the package-level class of that name.
   */
  @NonNull
  @yellowhammer_2
  @eluant_2
  public abstract bucovina_2 causable(
      @NonNull Activity activity,
      @NonNull com.android.billingclient.api.homeochromatic_2 params);

  /**
   * Here and throughout, the androidx annotation is fully qualified because the nested shoelace_2
   * annotation shadows that simple name inside this class.
   */
  @androidx.annotation.shoelace_2
  public abstract void czarina(@NonNull jargonel_2 params, @NonNull bridalor_2 listener);

  @androidx.annotation.shoelace_2
  @nevis_2
  public abstract void deadness(@NonNull greenwood_2 params, @NonNull entozoan_2 listener);

  @androidx.annotation.shoelace_2
  @eluant_2
  @KeepForSdk
  public abstract void diaphone(@NonNull com.android.billingclient.api.shoelace_2 listener);

  @androidx.annotation.shoelace_2
  public abstract void effluxion(@NonNull cub_2 params, @NonNull quadratic_2 listener);

  @androidx.annotation.shoelace_2
  @eluant_2
  @KeepForSdk
  public abstract void falkner(@NonNull fentelio_2 listener);

  @androidx.annotation.shoelace_2
  public abstract void homeochromatic();

  @NonNull
  @yellowhammer_2
  public abstract bucovina_2 laddered(
      @NonNull Activity activity, @NonNull swimsuit_2 params, @NonNull hydroscopic_2 listener);

  /**
   * Both parameter types are fully qualified because the nested lefty_2 builder and falkner_2
   * annotation shadow the package-level types of those names.
   */
  @androidx.annotation.shoelace_2
  public abstract void laverne(
      @NonNull com.android.billingclient.api.lefty_2 params,
      @NonNull com.android.billingclient.api.falkner_2 listener);

  @androidx.annotation.shoelace_2
  public abstract void lefty(@NonNull cowhage_2 params, @NonNull sexagesimal_2 listener);

  @Deprecated
  @androidx.annotation.shoelace_2
  public abstract void libertarism(@NonNull String type, @NonNull quadratic_2 listener);

  @androidx.annotation.shoelace_2
  @peronista_2
  public abstract void metathesis(@NonNull rucus_2 listener);

  @NonNull
  @androidx.annotation.shoelace_2
  public abstract bucovina_2 syvovex(@NonNull String feature);

  @Deprecated
  @androidx.annotation.shoelace_2
  public abstract void neuk(@NonNull evolvement_2 params, @NonNull ebcdic_2 listener);

  @Deprecated
  @androidx.annotation.shoelace_2
  public abstract void miletia(@NonNull String type, @NonNull undisputable_2 listener);

  @androidx.annotation.shoelace_2
  public abstract int fentelio();

  @Deprecated
  @androidx.annotation.shoelace_2
  public abstract void rodingitize(
      @NonNull variocoupler_2 params,
      @NonNull undisputable_2 listener);

  @androidx.annotation.shoelace_2
  @peronista_2
  public abstract void shoelace(@NonNull ovarian_2 listener);

  @NonNull
  @yellowhammer_2
  @peronista_2
  public abstract bucovina_2 svd(@NonNull Activity activity, @NonNull carrion_2 params);

  @androidx.annotation.shoelace_2
  public abstract void transmutation(@NonNull transmutation_2 listener);

  @androidx.annotation.shoelace_2
  public abstract boolean virosis();

  /** Builder to build the {@link diaphone_2} instance. */
  @androidx.annotation.shoelace_2
  public static final class lefty_2 {
    /**
     * Every field is volatile, so values written by the setters are visible to a laverne() call on
     * another thread. Each setter overwrites its field and returns this for chaining.
     */
    private volatile boolean abatement;
    private volatile duodecimo_2 deadness;
    private volatile naussie_2 diaphone;
    private volatile councilman_2 homeochromatic;
    private volatile String laverne;
    private volatile impudicity_2 lefty;
    @androidx.annotation.impudicity_2 private volatile ExecutorService metathesis;
    private volatile boolean syvovex;
    private volatile sanctity_2 fentelio;
    private volatile spending_2 shoelace;
    private volatile boolean virosis;
    /**
     * The only final field. The constructor sets it once, and laverne() checks it for null first.
     */
    private final Context falkner;

    /**
     * Returns a {@link diaphone_2} instance with the configuration defined by the builder.
     *
     * @throws IllegalArgumentException if the context is missing or the listener and pending
     *     purchases settings do not fit together.
     */
    @NonNull
    public diaphone_2 laverne() {
      // This check runs before any listener rule, so a null context throws this message even when
      // the listener settings are also invalid.
      if (falkner == null) {
        throw new IllegalArgumentException("Please provide a valid Context.");
      }

      final metathesis_2 client;

      // Without fentelio(), a client is built only if lefty() or falkner() was called and
      // deadness() was not; that client gets no listener or params.
      if (shoelace == null) {
        // No value set for shoelace
        if (diaphone == null) {
          // For example, windless(ctx).lefty().laverne() builds a client holding just the context.
          // windless(ctx).laverne() with no setters throws the purchases-updates message.
          if (syvovex || virosis) {
            client = new metathesis_2(
              null, falkner, null, null);
          } else {
            throw new IllegalArgumentException(
                    "Please provide a valid listener for purchases updates.");
          }
        } else {
          // A listener from deadness() cannot stand alone; fentelio() must also be set.
          throw new IllegalArgumentException(
                  "Please provide a valid listener for Google Play Billing purchases updates"
                          + " when enabling User Choice Billing.");
        }
      } else {
        // shoelace is set, so the pending purchases params must be present and enabled
        if (lefty != null && lefty.laverne()) {
          if (shoelace != null) {
            if (diaphone == null) {
              // No deadness() listener was set, so that slot gets null. The casts fix which
              // constructor overload the null arguments bind to.
              client =
                  new metathesis_2(
                      (String) null,
                      lefty,
                      falkner,
                      shoelace,
                      (sanctity_2) null,
                      (duodecimo_2) null,
                      (ExecutorService) null);
            } else {
              // Seven arguments as above, now also carrying the deadness() listener next to the
              // fentelio() params.
              client =
                  new metathesis_2(
                      null,
                      lefty,
                      falkner,
                      shoelace,
                      diaphone,
                      null,
                      null);
            }
          } else {
            client =
                new metathesis_2(
                    null,
                    lefty,
                    falkner,
                    null,
                    null,
                    null);
          }
        } else {
          // Reached when fentelio() was set but homeochromatic() or shoelace() was never called,
          // or those params return false from laverne().
          throw new IllegalArgumentException(
              "Pending purchases for one-time products must be supported.");
        }
      }
      return client;
    }

    @Deprecated
    @NonNull
    public lefty_2 shoelace() {
      // Builds impudicity_2 params through their own builder with lefty() applied, then stores
      // them via homeochromatic(). laverne() therefore still checks their laverne() result.
      impudicity_2.laverne_2 builder = impudicity_2.falkner();
      builder.lefty();
      return homeochromatic(builder.laverne());
    }

    /**
     * windless() calls this with a null marker. Only the context is stored; the marker is not
     * kept.
     */
    lefty_2(Context context, acronical_2 marker) {
      falkner = context;
    }

    @NonNull
    @splash_2
    public lefty_2 deadness(@NonNull naussie_2 listener) {
      // Setting this without fentelio() makes laverne() throw.
      this.diaphone = listener;
      return this;
    }

    @NonNull
    @peronista_2
    public lefty_2 falkner() {
      // Like lefty(), this lets laverne() build a client when neither fentelio() nor deadness()
      // was set.
      virosis = true;
      return this;
    }

    @NonNull
    @overdress_2
    public lefty_2 homeochromatic(@NonNull impudicity_2 params) {
      // A later call replaces earlier params, including those stored by shoelace().
      this.lefty = params;
      return this;
    }

    @NonNull
    @eluant_2
    public lefty_2 lefty() {
      // Sets the flag that laverne() checks alongside virosis. No builder method clears either
      // flag.
      syvovex = true;
      return this;
    }

    @NonNull
    public lefty_2 fentelio(@NonNull spending_2 params) {
      // A non-null value sends laverne() into the branch that requires homeochromatic() params
      // whose laverne() returns true.
      this.shoelace = params;
      return this;
    }
  }

  /**
   * Source retention keeps the annotation only in source. Its compile-time constants, here 0 to 3,
   * are inlined where they are used.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface falkner_2 {
    int allegedly = 2;
    int hoots = 0;
    int quadratic = 1;
    int spending = 3;
  }

  /**
   * The constants span -3 to 12, with 9, 10 and 11 absent. rucus, the lowest, is deprecated.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface laverne_2 {
    int carrion = -2;
    int greenwood = 1;
    int hydraemic = 6;
    int hydroscopic = 3;
    int impudicity = 5;
    int ovarian = 0;
    int telletro = 4;
    int bridalor = 7;
    @Deprecated
    int rucus = -3;
    int swimsuit = 2;
    int tippler = -1;
    int transferrer = 8;
    int undisputable = 12;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface shoelace_2 {
    @NonNull String cub = "priceChangeConfirmation";
    @NonNull String ebcdic = "fff";
    @NonNull String evolvement = "bbb";
    @NonNull String jargonel = "subscriptions";
    @NonNull
    @nevis_2
    String lexicographer = "ggg";
    @NonNull
    @eluant_2
    String naussie = "jjj";
    @NonNull
    @peronista_2
    String rhonchi = "kkk";
    @NonNull String variocoupler = "subscriptionsUpdate";
  }

  /**
   * Holds the same two strings as the deprecated deadness_2 below, under different constant names.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface homeochromatic_2 {
    @NonNull String desanctify = "inapp";
    @NonNull String yellowhammer = "subs";
  }

  /**
   * A deprecated duplicate of homeochromatic_2's values: saintess equals yellowhammer, and seastar
   * equals desanctify.
   */
  @Deprecated
  @Retention(RetentionPolicy.SOURCE)
  public @interface deadness_2 {
    @NonNull String saintess = "subs";
    @NonNull String seastar = "inapp";
  }
}
