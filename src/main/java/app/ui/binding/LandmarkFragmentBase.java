/*
 * Abstract data-binding base for a landmark screen. It keeps the views a subclass constructor
 * hands over, and holds the view model that the subclass's setViewModel stores.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.landmark.LandmarkViewModel;
import dev.lordeza.maru.view.custom.MaruTextView;
import dev.lordeza.maru.view.custom.WrapViewPager;

/**
 * A base class inherited by the classes which are responsible for binding data.
 */
public abstract class LandmarkFragmentBase extends ViewDataBinding {

  public final ImageView imageView;
  /**
   * Holds the binding of an included layout rather than a view. LandmarkFragmentBinding passes its
   * view model and lifecycle owner on to it.
   */
  public final ItemDetailBinding landmarkSheet;
  public final FrameLayout mapContainer;
  public final WrapViewPager pager;
  public LandmarkViewModel viewModel;

  public LandmarkFragmentBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ItemDetailBinding landmarkSheet, FrameLayout mapContainer, WrapViewPager pager, MaruTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.landmarkSheet = landmarkSheet;
    this.mapContainer = mapContainer;
    this.pager = pager;
  }

  /**
   * Implementations store the model in viewModel and request a rebind.
   */
  public abstract void setViewModel(LandmarkViewModel ViewModel);

  public static final int NO_VALUE = 0;
  }
