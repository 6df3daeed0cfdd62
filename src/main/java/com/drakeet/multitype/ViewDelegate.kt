/*
 * Adapts ItemViewDelegate to a plain View instead of a custom ViewHolder. Each holder is a Holder
 * wrapping the view from onCreateView, and binding unwraps it for onBindView. Subclasses need only
 * implement the context-only onCreateView and the two-argument onBindView, since the open
 * overloads forward to them.
 */
package com.drakeet.multitype

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class ViewDelegate<T : Any, V : View> :
    ItemViewDelegate<T, ViewDelegate.Holder<V>>() {

  public override fun onBindViewHolder(holder: Holder<V>, item: T) {
    onBindView(holder, holder.view, item)
  }

  /**
   * Override this to use the holder; by default the holder is dropped.
   */
  open fun onBindView(holder: Holder<V>, view: V, item: T) {
    onBindView(view, item)
  }

  abstract fun onBindView(view: V, item: T)

  public override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder<V> {
    val view = onCreateView(context, parent)
    return Holder(view)
  }

  /**
   * Called when RecyclerView needs a new [V], which can be an inflated view or the instantiated
   * widget.
   * @see .onCreateViewHolder
   */
  open fun onCreateView(context: Context, parent: ViewGroup): V {
    return onCreateView(context)
  }

  abstract fun onCreateView(context: Context): V

  /**
   * The view's layoutParams must be RecyclerView.LayoutParams, or the cast throws.
   */
  private val V.recyclerLayoutParams: RecyclerView.LayoutParams
    get() = layoutParams as RecyclerView.LayoutParams

  fun V.getAdapterPosition(): Int {
    return recyclerLayoutParams.viewAdapterPosition
  }

  fun V.getLayoutPosition(): Int {
    return recyclerLayoutParams.viewLayoutPosition
  }

  class Holder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
}
