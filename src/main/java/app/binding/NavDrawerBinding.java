/*
 * Binds the nav_drawer_ layout, which has a DrawerLayout root holding a content frame, a
 * navigation view and an included header. inflate creates the view tree, and bind looks up
 * content_frame, nav_header and nav_view in that order. bind wraps the header in its own
 * ScreenLayoutBinding. The first missing id ends the lookups with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatec.damage2.R;
import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final FrameLayout contentFrame;

  public final DrawerLayout drawerLayout;

  public final ScreenLayoutBinding headerBinding;

  public final NavigationView navigationView;

  private NavDrawerBinding(DrawerLayout rootView, FrameLayout contentFrame,
      DrawerLayout drawerLayout, ScreenLayoutBinding headerBinding,
      NavigationView navigationView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.drawerLayout = drawerLayout;
    this.headerBinding = headerBinding;
    this.navigationView = navigationView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static NavDrawerBinding inflate(LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_drawer_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavDrawerBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // drawerLayout is the root itself rather than the result of a child lookup, so it and
      // rootView are the same object. The cast throws ClassCastException if the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // This block checks only that the header view exists; the views inside it are bound by
      // ScreenLayoutBinding.bind.
      ScreenLayoutBinding headerBinding = ScreenLayoutBinding.bind(navHeader);

      id = R.id.nav_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new NavDrawerBinding((DrawerLayout) rootView, contentFrame, drawerLayout, headerBinding,
          navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
