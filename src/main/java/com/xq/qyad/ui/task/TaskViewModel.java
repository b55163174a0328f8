/*
 * Declares a ViewModel subclass that adds no state or methods of its own.
 */
package com.xq.qyad.ui.task;

import androidx.lifecycle.ViewModel;

public class TaskViewModel extends ViewModel {
}
