/*
 * Specialises Cell with its own backing fields for row, column and scheduleId, and starts
 * timeUnixEnd at the creation time in milliseconds instead of zero. Each constructor also builds a
 * solid black fill-and-stroke paint with no transfer mode.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import org.joda.time.DateTime

class CellImpl : Cell {

   override var row: Int = 0
   override var column: Int = 0
   override var scheduleId: String? = null
   /**
    * Read from the clock once per instance, so cells built at different moments get different
    * values.
    */
   override var timeUnixEnd: Long = DateTime.now().millis

   /**
    * The constructor bodies run after Cell's init block, so nonAsapPaint is set once the base
    * paints exist.
    */
   constructor(context: Context) : super(context) {
      nonAsapPaint = Paint().apply {
         setColor(Color.BLACK)
         style = Paint.Style.FILL_AND_STROKE
         xfermode = null
      }
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
      nonAsapPaint = Paint().apply {
         setColor(Color.BLACK)
         style = Paint.Style.FILL_AND_STROKE
         xfermode = null
      }
   }

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
      nonAsapPaint = Paint().apply {
         setColor(Color.BLACK)
         style = Paint.Style.FILL_AND_STROKE
         xfermode = null
      }
   }

   private lateinit var nonAsapPaint: Paint

}
