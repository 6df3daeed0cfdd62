package com.common.frame.bean;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once, so an event is not replayed after a configuration change.
 * Java, so observers see values as platform types: call() and null messages reach them without a null check.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

  private final AtomicBoolean pending = new AtomicBoolean(false);

  @MainThread
  @Override
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    super.observe(owner, t -> {
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(t);
      }
    });
  }

  @MainThread
  @Override
  public void setValue(@Nullable T t) {
    pending.set(true);
    super.setValue(t);
  }

  @MainThread
  public void call() {
    setValue(null);
  }
}
