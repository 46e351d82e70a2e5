/*
 * Binder interface exposing a package's name, version, package name, extras, session and raw item
 * list.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface PackageInfoService extends IInterface {

    Bundle getExtras();

    SessionHandle getSession();

    String getName();

    String getVersion();

    String getPackageName();

    List getItems();
}
