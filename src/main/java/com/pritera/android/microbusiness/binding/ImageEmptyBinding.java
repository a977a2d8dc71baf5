/*
 * Declares the abstract binding for an empty-state layout with an image and an included
 * question-title binding. The constructor registers the include as contained, so the two rebind
 * together.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageEmptyBinding extends ViewDataBinding { 

	public final ImageView imageView;
	public final QuestionEditBindingBase includedTitle;
	protected ImageEmptyBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
		, ImageView imageView
		, QuestionEditBindingBase includedTitle
		) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
		this.includedTitle = includedTitle;
		setContainedBinding(this.includedTitle);
	}

}
