/*
 * Wraps a ResetPasswordActivity.ResetPasswordViewModel so it can travel in an Android Parcel,
 * under the org.parceler ParcelWrapper contract. writeToParcel writes -1 for a null model.
 * Otherwise it writes 1, then the four string fields as serializables and the button flag as a
 * parcelable; the Parcel constructor reads them back in the same order. Reading builds a fresh
 * model and copies each string value into that model's own fields, instead of replacing the
 * fields. Android uses CREATOR to rebuild the wrapper from a parcel.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ResetPasswordActivity$ResetPasswordViewModel$$Parcelable
    implements Parcelable, ParcelWrapper<ResetPasswordActivity.ResetPasswordViewModel>
{
    /**
     * Holds the wrapped model, or null when a null marker was read or a null was wrapped.
     */
    private ResetPasswordActivity.ResetPasswordViewModel resetPasswordViewModel$$0;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(Parcel parcel$$0) {
        // Any marker other than -1 counts as present, which matches the 1 that writeToParcel
        // writes.
        boolean hasValue = parcel$$0.readInt() != -1;
        if (hasValue) {
            resetPasswordViewModel$$0 = readcom_sibu_android_microbusiness_ui_me_ResetPasswordActivity$ResetPasswordViewModel(parcel$$0);
        } else {
            resetPasswordViewModel$$0 = null;
        }
    }

    public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(ResetPasswordActivity.ResetPasswordViewModel resetPasswordViewModel) {
        resetPasswordViewModel$$0 = resetPasswordViewModel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        if (resetPasswordViewModel$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writecom_sibu_android_microbusiness_ui_me_ResetPasswordActivity$ResetPasswordViewModel(resetPasswordViewModel$$0, parcel$$0, flags);
        }
    }

    /**
     * The read order must mirror the write order below: password, verifyCode, phone,
     * passwordConfirm, resetButtonEnabled. Changing either side alone would put values into the
     * wrong fields.
     */
    private ResetPasswordActivity.ResetPasswordViewModel readcom_sibu_android_microbusiness_ui_me_ResetPasswordActivity$ResetPasswordViewModel(Parcel parcel$$0) {
        ResetPasswordActivity.ResetPasswordViewModel resetPasswordViewModel;
        // Building the model through its constructor subscribes the original fields. The
        // deserialized values are copied into those fields, so the enable logic keeps tracking them.
        resetPasswordViewModel = new ResetPasswordActivity.ResetPasswordViewModel();
        restoreField(resetPasswordViewModel.password, (ObservableField) parcel$$0.readSerializable());
        restoreField(resetPasswordViewModel.verifyCode, (ObservableField) parcel$$0.readSerializable());
        restoreField(resetPasswordViewModel.phone, (ObservableField) parcel$$0.readSerializable());
        restoreField(resetPasswordViewModel.passwordConfirm, (ObservableField) parcel$$0.readSerializable());
        // Unlike the string fields, the flag object itself is replaced by the instance read from
        // the parcel.
        resetPasswordViewModel.resetButtonEnabled = parcel$$0.readParcelable(ResetPasswordActivity$ResetPasswordViewModel$$Parcelable.class.getClassLoader());
        return resetPasswordViewModel; 
    }

    @SuppressWarnings("unchecked")
    private static void restoreField(ObservableField target, ObservableField restored) {
        if (target != null && restored != null) {
            target.set(restored.get());
        }
    }

    private void writecom_sibu_android_microbusiness_ui_me_ResetPasswordActivity$ResetPasswordViewModel(ResetPasswordActivity.ResetPasswordViewModel resetPasswordViewModel, Parcel parcel$$0, int flags) {
            parcel$$0.writeSerializable(resetPasswordViewModel.password);
            parcel$$0.writeSerializable(resetPasswordViewModel.verifyCode);
            parcel$$0.writeSerializable(resetPasswordViewModel.phone);
            parcel$$0.writeSerializable(resetPasswordViewModel.passwordConfirm);
            parcel$$0.writeParcelable(resetPasswordViewModel.resetButtonEnabled, flags);
    }

    /**
     * Returns the wrapped model, which is null when the -1 marker was read.
     */
    public ResetPasswordActivity.ResetPasswordViewModel getParcel() {
        return resetPasswordViewModel$$0;
    }

    public static final class ParcelCreator
        implements Parcelable.Creator<ResetPasswordActivity$ResetPasswordViewModel$$Parcelable>
    {
        @Override
        public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(parcel$$0);
        }

        @Override
        public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable[] newArray(int size)
        {
            return new ResetPasswordActivity$ResetPasswordViewModel$$Parcelable[size];
        }
    }
}
