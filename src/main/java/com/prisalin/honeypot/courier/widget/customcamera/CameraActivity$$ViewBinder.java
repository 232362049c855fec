/*
 * ButterKnife binder that looks up five views of CameraActivity's layout by id, casts each to the
 * type of its target field, and assigns them to the activity's package-private fields. unbind
 * clears the same fields. Every lookup is required, so a missing id fails during ButterKnife.bind
 * in onCreate with a message naming the field.
 */
package com.prisalin.honeypot.courier.widget.customcamera;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surfaceview, "field 'surfaceview'");
    // castView casts to the field's declared type, so each id's view must match its field; for
    // example R.id.layout must be a CustomLayout.
    target.surfaceview = finder.castView(view, R.id.surfaceview, "field 'surfaceview'");
    view = finder.findRequiredView(source, R.id.rl_camera_back, "field 'rlCameraBack'");
    target.rlCameraBack = finder.castView(view, R.id.rl_camera_back, "field 'rlCameraBack'");
    view = finder.findRequiredView(source, R.id.rl_camera_light, "field 'rlCameraLight'");
    target.rlCameraLight = finder.castView(view, R.id.rl_camera_light, "field 'rlCameraLight'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override public void unbind(T target) {
    // After unbind every bound field is null, so code touching them must not run afterwards.
    target.surfaceview = null;
    target.rlCameraBack = null;
    target.rlCameraLight = null;
    target.ivScan = null;
    target.layout = null;
  }
}
