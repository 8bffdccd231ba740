package com.bs.rdiresults.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/** The text view of the app's layouts. */
class CustomTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
