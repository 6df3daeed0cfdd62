/*
 * Routes data binding requests for this module's layouts to their generated binding classes.
 * getDataBinder first turns a layout resource id into a small index through layoutIds. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching *BindingImpl. getLayoutId goes the other way, from tag to layout id, through
 * LayoutIdLookup, and convertBrIdToString names a variable id through BrIdLookup. All three tables
 * are filled in static initializers and only read afterwards.
 */
package com.common.frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.databinding.ActivityBaseBindingImpl;
import com.common.frame.databinding.ActivityRecyclerViewBindingImpl;
import com.common.frame.databinding.DialogCommomTipsBindingImpl;
import com.common.frame.databinding.DialogTipsBindingImpl;
import com.common.frame.databinding.FragmentRecyclerViewBindingImpl;
import com.common.frame.databinding.ItemImageBindingImpl;
import com.common.frame.databinding.RootLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout id to the index of its binding below
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // The indices only have to agree with the case labels in getDataBinder. Index 7 is not used,
    // so root_layout is 8 in both places.
    layoutIds.put(R.layout.activity_base, 1);
    layoutIds.put(R.layout.activity_recycler_view, 2);
    layoutIds.put(R.layout.dialog_commom_tips, 3);
    layoutIds.put(R.layout.dialog_tips, 4);
    layoutIds.put(R.layout.fragment_recycler_view, 5);
    layoutIds.put(R.layout.item_image, 6);
    layoutIds.put(R.layout.root_layout, 8);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Returns the androidx base adapters mapper as the one dependency, so binding lookups can also
    // reach it. The capacity of 2 is only an initial size.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout. That skips the switch and returns
    // null, so an unknown layout gives null rather than an exception.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // A root view with no tag cannot be matched to any layout variant, so it fails at once
      // instead of returning null.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case 1: {
          // Only the "_0" tag of each layout is accepted, and any other tag under a known id
          // throws. Example: activity_base maps to index 1, and a root tagged
          // "layout/activity_base_0" yields an ActivityBaseBindingImpl.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_recycler_view_0".equals(tag)) {
            return new ActivityRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/dialog_commom_tips_0".equals(tag)) {
            return new DialogCommomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_commom_tips is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/fragment_recycler_view_0".equals(tag)) {
            return new FragmentRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/root_layout_0".equals(tag)) {
            return new RootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for root_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0, the same value layoutIds uses for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // On the multi-root path, a null or empty array gives null, an unknown layout gives null, and
    // a first view without a tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // No layout here has a case on this path, so after the checks the result is null.
    return null;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id other than 0 to 3.
    return BrIdLookup.brIds.get(id);
  }

  public static final class LayoutIdLookup {
    /**
     * Holds the same seven layouts as layoutIds, but keyed by root tag and giving the resource id,
     * for getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(8);

    // Registration for all known tags for all known layouts
    static {
      layoutIdsByTag.put("layout/activity_base_0", R.layout.activity_base);
      layoutIdsByTag.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
      layoutIdsByTag.put("layout/dialog_commom_tips_0", R.layout.dialog_commom_tips);
      layoutIdsByTag.put("layout/dialog_tips_0", R.layout.dialog_tips);
      layoutIdsByTag.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
      layoutIdsByTag.put("layout/item_image_0", R.layout.item_image);
      layoutIdsByTag.put("layout/root_layout_0", R.layout.root_layout);
    }
  }

  public static final class BrIdLookup {
    public static final SparseArray<String> brIds = new SparseArray<String>(4);
    // Registration for all known BR ids
    static {
      // Id 0 is the catch-all name "_all", and ids 1 to 3 name the binding variables.
      brIds.put(0, "_all");
      brIds.put(1, "isSelect");
      brIds.put(2, "listener");
      brIds.put(3, "viewModel");
    }
  }
}
