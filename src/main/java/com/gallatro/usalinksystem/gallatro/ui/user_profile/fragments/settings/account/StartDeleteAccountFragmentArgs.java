/*
 * Holds the four arguments of the delete-account start screen, a boolean end and nullable reason,
 * feedback and reasonPro strings, in a private map. fromBundle and fromSavedStateHandle read them
 * back and write false or null for any key the source lacks, so instances made that way always
 * contain all four keys. toBundle and toSavedStateHandle write all four keys out again with the
 * same defaults, so a round trip through either form keeps every value. The Builder fills its own
 * map, build copies it into a new instance, and Builder(original) starts from an existing
 * instance's values.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StartDeleteAccountFragmentArgs implements NavArgs {
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  private StartDeleteAccountFragmentArgs() {
  }

  /**
   * Copies the entries, so the Builder can keep changing its own map after build without affecting
   * this instance.
   */
  private StartDeleteAccountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartDeleteAccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StartDeleteAccountFragmentArgs __result = new StartDeleteAccountFragmentArgs();
    // Sets the loader the Bundle uses if it must unparcel its contents, before the first key
    // lookup.
    bundle.setClassLoader(StartDeleteAccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("end")) {
      boolean end = bundle.getBoolean("end");
      __result.arguments.put("end", end);
    } else {
      __result.arguments.put("end", false);
    }
    if (bundle.containsKey("reason")) {
      // A key present with a null value, as toBundle writes for unset strings, comes back as null.
      String reason = bundle.getString("reason");
      __result.arguments.put("reason", reason);
    } else {
      __result.arguments.put("reason", null);
    }
    if (bundle.containsKey("feedback")) {
      String feedback = bundle.getString("feedback");
      __result.arguments.put("feedback", feedback);
    } else {
      __result.arguments.put("feedback", null);
    }
    if (bundle.containsKey("reasonPro")) {
      String reasonPro = bundle.getString("reasonPro");
      __result.arguments.put("reasonPro", reasonPro);
    } else {
      __result.arguments.put("reasonPro", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StartDeleteAccountFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    StartDeleteAccountFragmentArgs __result = new StartDeleteAccountFragmentArgs();
    if (savedStateHandle.contains("end")) {
      boolean end = savedStateHandle.get("end");
      __result.arguments.put("end", end);
    } else {
      __result.arguments.put("end", false);
    }
    if (savedStateHandle.contains("reason")) {
      String reason = savedStateHandle.get("reason");
      __result.arguments.put("reason", reason);
    } else {
      __result.arguments.put("reason", null);
    }
    if (savedStateHandle.contains("feedback")) {
      String feedback = savedStateHandle.get("feedback");
      __result.arguments.put("feedback", feedback);
    } else {
      __result.arguments.put("feedback", null);
    }
    if (savedStateHandle.contains("reasonPro")) {
      String reasonPro = savedStateHandle.get("reasonPro");
      __result.arguments.put("reasonPro", reasonPro);
    } else {
      __result.arguments.put("reasonPro", null);
    }
    return __result;
  }

  /**
   * Precondition: the map must hold end, since the value is unboxed. fromBundle and
   * fromSavedStateHandle always add it, while a Builder-made instance has it only if setEnd was
   * called or the Builder was copied from an instance that had it.
   */
  @SuppressWarnings("unchecked")
  public boolean getEnd() {
    return (boolean) arguments.get("end");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReason() {
    // Null both when reason was stored as null and when the key is absent.
    return (String) arguments.get("reason");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getFeedback() {
    return (String) arguments.get("feedback");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getReasonPro() {
    return (String) arguments.get("reasonPro");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("end")) {
      boolean end = (boolean) arguments.get("end");
      __result.putBoolean("end", end);
    } else {
      __result.putBoolean("end", false);
    }
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.putString("reason", reason);
    } else {
      __result.putString("reason", null);
    }
    if (arguments.containsKey("feedback")) {
      String feedback = (String) arguments.get("feedback");
      __result.putString("feedback", feedback);
    } else {
      __result.putString("feedback", null);
    }
    if (arguments.containsKey("reasonPro")) {
      String reasonPro = (String) arguments.get("reasonPro");
      __result.putString("reasonPro", reasonPro);
    } else {
      __result.putString("reasonPro", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("end")) {
      boolean end = (boolean) arguments.get("end");
      __result.set("end", end);
    } else {
      __result.set("end", false);
    }
    if (arguments.containsKey("reason")) {
      String reason = (String) arguments.get("reason");
      __result.set("reason", reason);
    } else {
      __result.set("reason", null);
    }
    if (arguments.containsKey("feedback")) {
      String feedback = (String) arguments.get("feedback");
      __result.set("feedback", feedback);
    } else {
      __result.set("feedback", null);
    }
    if (arguments.containsKey("reasonPro")) {
      String reasonPro = (String) arguments.get("reasonPro");
      __result.set("reasonPro", reasonPro);
    } else {
      __result.set("reasonPro", null);
    }
    return __result;
  }

  /**
   * No action ID here, only the four arguments: both the presence and the value of each key must
   * match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    StartDeleteAccountFragmentArgs that = (StartDeleteAccountFragmentArgs) object;
    if (arguments.containsKey("end") != that.arguments.containsKey("end")) {
      return false;
    }
    if (getEnd() != that.getEnd()) {
      return false;
    }
    if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
      return false;
    }
    if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
      return false;
    }
    if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
      return false;
    }
    if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
      return false;
    }
    if (arguments.containsKey("reasonPro") != that.arguments.containsKey("reasonPro")) {
      return false;
    }
    if (getReasonPro() != null ? !getReasonPro().equals(that.getReasonPro()) : that.getReasonPro() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 31-based hash over values alone. With all defaults it runs 31×1+0=31, then 961, 29791,
    // 923521; with end=true instead it gives 32, 992, 30752, 953312.
    int result = 1;
    result = 31 * result + (getEnd() ? 1 : 0);
    result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
    result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
    result = 31 * result + (getReasonPro() != null ? getReasonPro().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so it needs end present for the same reason getEnd does.
    return "StartDeleteAccountFragmentArgs{"
        + "end=" + getEnd()
        + ", reason=" + getReason()
        + ", feedback=" + getFeedback()
        + ", reasonPro=" + getReasonPro()
        + "}";
  }

  /**
   * Mutable counterpart used to assemble or alter arguments; each setter returns the Builder for
   * chaining.
   */
  public static final class Builder {
    @SuppressWarnings("MismatchedReadAndWriteOfArray")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(StartDeleteAccountFragmentArgs original) {
      // Starts from a copy of the instance's entries; later setters change only the Builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public StartDeleteAccountFragmentArgs build() {
      // The constructor copies the map, so one Builder can build several instances, each a
      // snapshot of the values at that moment.
      StartDeleteAccountFragmentArgs result = new StartDeleteAccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setEnd(boolean end) {
        this.arguments.put("end", end);
      return this;
    }

    @NonNull
    public Builder setReason(@Nullable String reason) {
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    public Builder setFeedback(@Nullable String feedback) {
      this.arguments.put("feedback", feedback);
      return this;
    }

    @NonNull
    public Builder setReasonPro(@Nullable String reasonPro) {
      this.arguments.put("reasonPro", reasonPro);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getEnd() {
      // Same unboxing rule as the outer getEnd: end must have been set or copied in first.
      return (boolean) arguments.get("end");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFeedback() {
      return (String) arguments.get("feedback");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReasonPro() {
      return (String) arguments.get("reasonPro");
    }
  }
}
