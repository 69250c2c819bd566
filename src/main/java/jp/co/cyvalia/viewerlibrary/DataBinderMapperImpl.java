/*
 * Resolves this module's data-binding layouts to their generated binding classes, and back again.
 * getDataBinder turns a layout resource id into a local case number through layoutIndexes. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * binding. getLayoutId does the reverse lookup, from such a tag through LayoutIds. Layouts not
 * listed here yield null or 0, collectDependencies names two further mappers, and
 * convertBrIdToString reads binding variable names from BrNames.
 */
package jp.co.cyvalia.viewerlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityNovelsViewerBinding;
import unnamed.EpisodeImageViewBinding;
import unnamed.ErrorMessageBuilder;
import unnamed.LayoutRes;
import unnamed.NovelsViewerFooterBinding;
import unnamed.SettingDialogBinding;
import unnamed.ShowIndexHeaderBinding;
import unnamed.ViewerWebViewContainerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers 1 to 6 in getDataBinder's switch,
   * so a layout added here also needs a matching case and a LayoutIds entry.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(6);

  static {
    layoutIndexes.put(LayoutRes.activity_novels_viewer, 1);
    layoutIndexes.put(LayoutRes.episode_image_view, 2);
    layoutIndexes.put(LayoutRes.fragment_viewer_setting, 3);
    layoutIndexes.put(LayoutRes.novels_viewer_footer, 4);
    layoutIndexes.put(LayoutRes.novels_viewer_header, 5);
    layoutIndexes.put(LayoutRes.viewer_web_view_container, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the data-binding base adapters and the common
    // library's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.cyvalia.commonlibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 7, so an unknown id maps to null rather
    // than throwing.
    return BrNames.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id not listed here skips the
    // switch and the method returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root view can't be checked, so a known layout without a tag is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the string exactly. For example, a view of layout
          // fragment_viewer_setting tagged "layout/fragment_viewer_setting_0" becomes a
          // SettingDialogBinding, and any other tag throws with the received value in the message.
          if ("layout/activity_novels_viewer_0".equals(tag)) {
            return new ActivityNovelsViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for activity_novels_viewer is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/episode_image_view_0".equals(tag)) {
            return new EpisodeImageViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for episode_image_view is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_viewer_setting_0".equals(tag)) {
            return new SettingDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for fragment_viewer_setting is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/novels_viewer_footer_0".equals(tag)) {
            return new NovelsViewerFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for novels_viewer_footer is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/novels_viewer_header_0".equals(tag)) {
            return new ShowIndexHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for novels_viewer_header is invalid. Received: ", tag));
        }
        case  6: {
          if ("layout/viewer_web_view_container_0".equals(tag)) {
            return new ViewerWebViewContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ErrorMessageBuilder.build("The tag for viewer_web_view_container is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value layoutIndexes gives for a layout it
    // doesn't hold.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and no case here builds a binding
    // from several views, so past that check the result is null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrNames {
    /**
     * Index 0 is "_all" and the other seven are binding variable names, each stored at its id.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(8);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "article");
      brNames.put(2, "diary");
      brNames.put(3, "diaryAuthorComment");
      brNames.put(4, "diaryComment");
      brNames.put(5, "entity");
      brNames.put(6, "setting");
      brNames.put(7, "tagInfo");
    }
  }

  public static class LayoutIds {
    /**
     * Inverse of layoutIndexes' keys: each tag string maps to the resource id of the same layout,
     * for use by getLayoutId.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);
    static {
      layoutIds.put("layout/activity_novels_viewer_0", LayoutRes.activity_novels_viewer);
      layoutIds.put("layout/episode_image_view_0", LayoutRes.episode_image_view);
      layoutIds.put("layout/fragment_viewer_setting_0", LayoutRes.fragment_viewer_setting);
      layoutIds.put("layout/novels_viewer_footer_0", LayoutRes.novels_viewer_footer);
      layoutIds.put("layout/novels_viewer_header_0", LayoutRes.novels_viewer_header);
      layoutIds.put("layout/viewer_web_view_container_0", LayoutRes.viewer_web_view_container);
    }
  }
}
