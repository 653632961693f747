/*
 * Declares an abstract class that adds no members and implements ComponentCallbacks,
 * View.OnCreateContextMenuListener, RegistryOwner and three further interfaces.
 */
package app.component;

import android.content.ComponentCallbacks;
import android.view.View;

import androidx.lifecycle.j1_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.u_2;

import registry.RegistryOwner;

public abstract class LifecycleComponent implements ComponentCallbacks, View.OnCreateContextMenuListener, u_2, j1_2, k_2, RegistryOwner
{
}
