/*
 * Routes PhotoDialogActivity's camera and album actions through runtime permission checks. Each
 * request method does one of three things: it proceeds at once to takePhoto or openAlbum, it hands
 * the activity a rationale callback that re-requests, or it requests directly. Request code 0
 * marks camera and 1 marks storage, and onPermissionResult uses the same codes to pick its
 * handlers. Both callback classes keep only a weak reference to the activity.
 */
package com.stone.kuangbaobao.activity;

import android.content.Context;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import c.a.a_2;
import c.a.b_2;

import java.lang.ref.WeakReference;

final class PhotoPermissionHelper {
  private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
  private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

  static void requestCameraPermission(PhotoDialogActivity target) {
    // The checks run in order. If the Context overload of b_2.a passes, the photo is taken. If the
    // activity overload passes, the rationale is shown with a callback. Otherwise the system
    // request is made with code 0.
    if(b_2.a((Context) target, CAMERA_PERMISSIONS)) {
      target.takePhoto();
    } else if(b_2.a(target, CAMERA_PERMISSIONS)) {
      target.onCameraRationale(new CameraPermissionCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 0);
    }
  }

  /**
   * grantResult carries the request code here, 0 or 1. Any other value falls to default and
   * nothing is called.
   */
  static void onPermissionResult(PhotoDialogActivity target, int grantResult, int[] grantResults) {
    switch(grantResult) {
      case 0:
        // When b_2.a(target) is below M and the Context check fails, the denied handler runs
        // without reading grantResults.
        if (b_2.a(target) < Build.VERSION_CODES.M && !b_2.a((Context) target, CAMERA_PERMISSIONS)) {
          target.onCameraDenied();
          return;
        }

        if (b_2.a(grantResults)) {
          target.takePhoto();
        } else if (!b_2.a(target, CAMERA_PERMISSIONS)) {
          target.onCameraNeverAskAgain();
        } else {
          target.onCameraDenied();
        }
        return;
      case 1:
        if (b_2.a(target) < Build.VERSION_CODES.M && !b_2.a((Context) target, STORAGE_PERMISSIONS)) {
          target.onReadDenied();
          return;
        }

        if (b_2.a(grantResults)) {
          target.openAlbum();
        } else if (!b_2.a(target, STORAGE_PERMISSIONS)) {
          target.onReadNeverAskAgain();
        } else {
          target.onReadDenied();
        }
      default:
        break;
    }
  }

  static void requestStoragePermission(PhotoDialogActivity target) {
    // Mirrors requestCameraPermission: it opens the album directly, shows the storage rationale,
    // or requests with code 1.
    if(b_2.a((Context) target, STORAGE_PERMISSIONS)) {
      target.openAlbum();
    } else if(b_2.a(target, STORAGE_PERMISSIONS)) {
      target.onReadRationale(new StoragePermissionCallback(target));
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 1);
    }
  }

  /**
   * Rationale callback that re-issues the storage request with code 1 when its a() runs.
   */
  private static final class StoragePermissionCallback implements a_2 {
    private final WeakReference<PhotoDialogActivity> activityRef;

    private StoragePermissionCallback(PhotoDialogActivity target) {
      this.activityRef = new WeakReference<>(target);
    }

    @Override
    public void a() {
      // If the activity has been collected, get() returns null and the re-request is skipped.
      PhotoDialogActivity target = this.activityRef.get();
      if(target != null) {
        ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 1);
      }
    }
  }

  /**
   * Rationale callback that re-issues the camera request with code 0 when its a() runs.
   */
  private static final class CameraPermissionCallback implements a_2 {
    private final WeakReference<PhotoDialogActivity> activityRef;

    private CameraPermissionCallback(PhotoDialogActivity target) {
      this.activityRef = new WeakReference<>(target);
    }

    @Override
    public void a() {
      PhotoDialogActivity target = this.activityRef.get();
      if(target != null) {
        ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 0);
      }
    }
  }
}
