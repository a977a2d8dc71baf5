/*
 * Fills an EditText with a place name derived from the device's last known location.
 * fillCurrentLocation checks the coarse-location permission, takes the cached GPS fix or else the
 * network one, and hands it to fillAddressFromLocation. That method reverse-geocodes on a
 * background thread and writes the text back on the UI thread. No fresh location is requested, so
 * nothing is filled when neither provider has a cached fix.
 */
package com.pritera.android.microbusiness.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.widget.EditText;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class LocationUtils {
    public static void fillCurrentLocation(final Activity activity, final EditText editText, final boolean isShort) {
        final LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String[] requestPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
        // Without the permission, the request dialog is shown with request code 95 and this call
        // ends without filling anything.
        if (EasyPermissions.hasPermissions(activity, requestPermissions)) {
            Location location = null;
            try {
                // GPS is tried first and the network provider when GPS has no cached fix or is not
                // permitted.
                try {
                    // The inner catch lets a SecurityException from the GPS provider fall through
                    // to the network provider instead of aborting.
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                // Called even when location is null; the worker thread then does nothing.
                fillAddressFromLocation(location, activity, editText, isShort);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            EasyPermissions.requestPermissions(activity, "需要以下权限:\n\n1.GPS定位", 95,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    private static void fillAddressFromLocation(final Location lastLocation, Activity activity, final EditText editText, final boolean isShort) {
        // The worker holds the activity only weakly, so a slow geocode does not keep a closed
        // activity in memory.
        final WeakReference activityRef = new WeakReference(activity);
        // getFromLocation does blocking I/O, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = (Activity) activityRef.get();
                Geocoder geocoder = new Geocoder(activity.getApplicationContext(), Locale.getDefault());
                if (lastLocation != null) {
                    try {
                        // Only the single best match is requested; an IOException, such as having
                        // no network, leaves the text unchanged.
                        final List<Address> addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            // Checked before posting, so the EditText of a finishing activity is
                            // not updated.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String address = "";
                                    // The short form needs both admin area and locality and keeps
                                    // only the feature name, or the sub-locality when that is
                                    // empty. The long form appends the admin area, then the
                                    // locality if present, and then the feature or sub-locality
                                    // only after a locality. For example, 广东省, 深圳市 and 科技园 give
                                    // 科技园 in short form and 广东省深圳市科技园 in long form.
                                    if (isShort) {
                                        if (!TextUtils.isEmpty(addresses.get(0).getAdminArea())) {
                                            if (!TextUtils.isEmpty(addresses.get(0).getLocality())) {
                                                if (!TextUtils.isEmpty(addresses.get(0).getFeatureName())) {
                                                    address += addresses.get(0).getFeatureName();
                                                } else if (!TextUtils.isEmpty(addresses.get(0).getSubLocality())) {
                                                    address += addresses.get(0).getSubLocality();
                                                }
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(addresses.get(0).getAdminArea())) {
                                            address += addresses.get(0).getAdminArea();
                                            if (!TextUtils.isEmpty(addresses.get(0).getLocality())) {
                                                address += addresses.get(0).getLocality();
                                                if (!TextUtils.isEmpty(addresses.get(0).getFeatureName())) {
                                                    address += addresses.get(0).getFeatureName();
                                                } else if (!TextUtils.isEmpty(addresses.get(0).getSubLocality())) {
                                                    address += addresses.get(0).getSubLocality();
                                                }
                                            }
                                        }
                                    }

                                    editText.setText(MoneyFormatter.nullToEmpty(address));
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
