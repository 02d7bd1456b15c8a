/*
 * Renders one square slot of a calendar grid and tracks whether it is selected, in the past or
 * part of an ASAP range. Callers change state through the set, select and client methods. These
 * set flags and background colours and add shapes to four Path fields. dispatchDraw then paints
 * each path with its own paint, after onDraw has stroked the outline. Neighbouring cells are
 * linked through prevCell and nextCell, from which isHeader and isTail decide whether a selected
 * cell starts or ends a block. isPastCell blocks most selection methods until resetCell clears it.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.base_views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.core.content.ContextCompat

import com.gallatro.usalinksystem.gallatro.R

import java.util.Objects
import java.util.UUID

import org.joda.time.LocalDateTime

// 24-hour format for hour labels, e.g. 16:00
internal const val hourPattern = "H:mm"

open class Cell : View {

   companion object {
       /**
        * Device width at creation, split into 9 columns so the cells fill a whole row.
        * If the number of columns changes, this divisor has to be changed accordingly.
        */
       private val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
       /**
        * With a 1080-pixel-wide screen this gives 120, so cellSize below is 114; the system
        * display metrics are read once, when the class loads.
        */
       private val width: Int = displayMetrics.widthPixels / 9

       val screenWidth: Int = displayMetrics.widthPixels

       /**
        * Six pixels less than a column; every circle, bar and outline below is sized from this
        * value.
        */
       val cellSize: Int = width - 6
   }

   /**
    * Each constructor builds the same gray 2-pixel stroke for linePaint, which setAsPastTime uses
    * for its hatching; the init block has already run by then and set the other paints.
    */
   constructor(context: Context) : super(context) {
       linePaint = Paint()
       linePaint.color = Color.GRAY
       linePaint.style = Paint.Style.STROKE
       linePaint.strokeWidth = 2F
   }

   constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
       linePaint = Paint()
       linePaint.color = Color.GRAY
       linePaint.style = Paint.Style.STROKE
       linePaint.strokeWidth = 2F
   }

   constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
       linePaint = Paint()
       linePaint.color = Color.GRAY
       linePaint.style = Paint.Style.STROKE
       linePaint.strokeWidth = 2F
   }

   private lateinit var cellPaint: Paint
   private lateinit var selectPaint: Paint
   private lateinit var bookedCellPaint: Paint
   /**
    * Nullable so dispatchDraw can skip the extra pass over path; setAsPastTime sets it to
    * linePaint, scheduledAppointment to scheduledApptPaint, and resetCell clears it.
    */
   private var currentPaint: Paint? = null
   private lateinit var ghostPaint: Paint
   private lateinit var scheduledApptPaint: Paint
   private lateinit var masterPaint: Paint
   private lateinit var linePaint: Paint

   var representation: String = ""
   /**
    * path holds master shapes (hatching, scheduled circles, selectHead/Body/Tail), pathSegment
    * booked and ghost shapes, and pathClient the client's own selection; no method here adds to
    * bookedCellPath, which dispatchDraw only reads.
    */
   var path: Path = Path()
   var pathSegment: Path = Path()
   var pathClient: Path = Path()
   var bookedCellPath: Path = Path()



   /**
    * Visual states a cell can be in.
    */
   sealed class CellState {
       object Selected : CellState()
       object Past : CellState()
       object None : CellState()

   }

    /**
     * Identity for equals and hashCode: random per instance, so two cells compare equal only if
     * one's uuid is assigned to the other.
     */
    var uuid: UUID = UUID.randomUUID()
    var isCellSelected = false
    open var timeUnixStart: Long = 0L
    open var timeUnixEnd: Long = 0L

    var localDateTime: LocalDateTime = LocalDateTime.now()

    /**
     * Cell is part of ASAP
     */
    var isAsap = false

    /**
     * A reference to the next cell in the row, if it exists
     * Default to null
     */
    var nextCell: Cell? = null

    /**
     * isHeader and isTail read both links; a null link counts as an edge of the block.
     */
    var prevCell: Cell? = null

    /**
     * A selected cell whose previous cell is missing or not selected
     */
    val isHeader: Boolean
        get() = if (isCellSelected) {
            // Copied to a local so the smart cast to non-null holds for the mutable property;
            // isTail does the same with nextCell.
            val prevCell = prevCell
            if (prevCell == null) true
            else if (!prevCell.isCellSelected) {
                true
            } else false
        } else false

    /**
     * A selected cell whose next cell is missing or not selected
     */
    val isTail: Boolean
        get() = if (isCellSelected) {
            val nextCell = nextCell
            if (nextCell == null) true
            else if (!nextCell.isCellSelected) {
                true
            } else false
        } else false

    /**
     * Set by setAsPastTime, setAsUnavailable and setDisabled; it makes select() refuse and stops
     * most drawing methods, but the Booked methods and clientSingleSelectBook still add their
     * shapes.
     */
    var isPastCell = false

    var isMasterGhost = false

    open var scheduleId: String? = null
    open var column = 0
    open var row = 0

    /**
     * Defaults to one column; a wider value stretches the outline in onDraw and adds hatch lines
     * in setAsPastTime.
     */
    var cellWidth: Int = cellSize



    /**
     * Cell State modifying functions
     */
    fun setEnabled() {
        isCellSelected = false
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
    }

    /**
     * Marks the cell selected; available slots get ms_gray, others light gray, and no path is
     * touched.
     */
    fun setSchedule(isAvailable: Boolean = false) {
        isCellSelected = true
        if (isAvailable) {
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.ms_gray))
        } else {
            setBackgroundColor(Color.LTGRAY)
        }
    }

    fun setAsapAppointment(isActive: Boolean = true) {
        isCellSelected = true
        if (isActive) {
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccent))
        } else {
            setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentTransparent))
        }
    }

    fun setAsapCell() {
        isAsap = true
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentTransparent))
    }

    /**
     * Shows white over an ASAP cell, and removeAsapSegment restores the translucent accent; isAsap
     * stays true in both.
     */
    fun addAsapSegment() {
        isAsap = true
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
    }

    fun removeAsapSegment() {
        setAsapCell()
    }

    /**
     * Returns the cell to its blank state for reuse; bookedCellPath is not reset, so any shape in
     * it survives.
     */
    fun resetCell() {
        isPastCell = false
        isAsap = false
        isCellSelected = false
        currentPaint = null
        path.reset()
        pathSegment.reset()
        pathClient.reset()
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
        invalidate()
    }

    fun setAsPastTime() {
        isPastCell = true
        // Each line joins (22·i, 0) to (0, 22·i) for cellSize 114. With cellWidth 114 this gives 2
        // segments and 10 lines, reaching 220 against the far corner's x + y of 228. A
        // double-width cell (228) gives 3 segments and 15 lines reaching 330 against 342.
        val segmentCount = (cellWidth / cellSize) + 1
        val pastLineDivisor = 5 * segmentCount
        val pastLineSpacing = cellSize / 5
        for (i in 1..pastLineDivisor) {
            path.moveTo((pastLineSpacing * i).toFloat(), 0f)
            path.lineTo(0f, (pastLineSpacing * i).toFloat())
        }
        setBackgroundColor(Color.LTGRAY)
        // dispatchDraw draws path a second time with this stroke paint, so the hatch is drawn as
        // lines.
        currentPaint = linePaint
        invalidate()
    }

    /**
     * Unlike setAsPastTime this adds no hatching; setDisabled does the same on white. Both set
     * isPastCell, so the cell then refuses selection.
     */
    fun setAsUnavailable() {
        isPastCell = true
        setBackgroundColor(Color.LTGRAY)
        invalidate()
    }

    fun setDisabled() {
        isPastCell = true
        setBackgroundColor(ContextCompat.getColor(this.context, R.color.white))
        invalidate()
    }

    /**
     * Only an unselected cell that is not past becomes selected; a repeat call changes nothing.
     */
    fun select() {
        if (!isCellSelected && !isPastCell) {
            isCellSelected = true
        }
    }


    /**
     * Draws the scheduled appointment circle on this cell
     */
    fun scheduledAppointment() {
        // Adds the circle to path and switches currentPaint, so the circle is painted by
        // masterPaint and then again by scheduledApptPaint.
        if (isPastCell) return
        currentPaint = scheduledApptPaint
        drawCircle(path)
        invalidate()
    }

    fun scheduledAppointmentClear() {
        if (isPastCell) return
        // Also clears the selected flag; currentPaint keeps its value, so a later shape in path
        // still gets the extra pass.
        deselect()
        path.reset()
        invalidate()
    }

    /**
     * Builds the head of a block in path: a circle plus a bar toward the next cell. selectBody
     * adds a full bar and selectTail a circle plus a bar toward the previous cell. These three
     * never call select().
     */
    fun selectHead() {
        if (isPastCell) return
        drawCircle(path)
        // The arguments are given as top, left, bottom, right, and drawRect passes them to RectF
        // in that order, so the bar runs from the centre down to the next cell of the block.
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            this.x + (cellSize / 2),
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize,
            path
        )
        invalidate()
    }

    /**
     * No invalidate here or in selectTail, so the bar shows only when the view next redraws.
     */
    fun selectBody() {
        if (isPastCell) return
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            0f,
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize,
            path
        )
    }

    fun selectTail() {
        if (isPastCell) return
        path.addCircle(
            this.x + cellSize / 2,
            this.y + cellSize / 2,
            (cellSize / 3).toFloat(),
            Path.Direction.CW
        )
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            0f,
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize / 2,
            path
        )
    }


    /**
    * Booked segments, drawn into pathSegment.
    *  */
    fun selectHeadBooked() {
        // The Booked variants skip the isPastCell check, so they draw into pathSegment even when
        // select() refuses, as on a past cell.
        select()
        drawCircle(pathSegment)
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            this.x + (cellSize / 2),
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize,
            pathSegment
        )
        invalidate()
    }

    fun selectBodyBooked() {
        select()
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            0f,
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize,
            pathSegment
        )
        invalidate()
    }

    fun selectTailBooked() {
        select()
        pathSegment.addCircle(
            this.x + cellSize / 2,
            this.y + cellSize / 2,
            (cellSize / 3).toFloat(),
            Path.Direction.CW
        )
        drawRect(
            this.y + (cellSize / 2 - cellSize / 3),
            0f,
            this.y + (cellSize / 2 + cellSize / 3),
            this.x + cellSize / 2,
            pathSegment
        )
        invalidate()
    }

    /**
     * Returns early for a past or already selected cell, so a client cannot claim the same cell
     * twice. checkForAsap runs first so that selectPaint has the right colour before pathClient
     * grows.
     */
    fun selectHeadActive() {
        if (isPastCell || isCellSelected) return
        else {
            checkForAsap()
            select()
            drawCircle(pathClient)
            drawRect(
                this.y + (cellSize / 2 - cellSize / 3),
                this.x + (cellSize / 2),
                this.y + (cellSize / 2 + cellSize / 3),
                this.x + cellSize,
                pathClient
            )
            invalidate()
        }
    }

    fun selectBodyActive() {
        if (isPastCell || isCellSelected) return
        else {
            checkForAsap()
            select()
            drawRect(
                this.y + (cellSize / 2 - cellSize / 3),
                0f,
                this.y + (cellSize / 2 + cellSize / 3),
                this.x + cellSize,
                pathClient
            )
            invalidate()
        }
    }

    fun selectTailActive() {
        if (isPastCell || isCellSelected) return
        else {
            checkForAsap()
            select()
            pathClient.addCircle(
                this.x + cellSize / 2,
                this.y + cellSize / 2,
                (cellSize / 3).toFloat(),
                Path.Direction.CW
            )
            drawRect(
                this.y + (cellSize / 2 - cellSize / 3),
                0f,
                this.y + (cellSize / 2 + cellSize / 3),
                this.x + cellSize / 2,
                pathClient
            )
            invalidate()
        }
    }

    /**
     * selectPaint colours all of pathClient, so the last colour set here applies to every shape
     * already in it at the next draw.
     */
    fun checkForAsap() {
        if (isAsap) {
            selectPaint.color = ContextCompat.getColor(this.context, R.color.dark_orange)
        } else {
            selectPaint.color = ContextCompat.getColor(this.context, R.color.black)
        }
    }

    /*
    * Client select and de-select cells
    * */
    fun clientSelectBook() {
        // ASAP cells go through clientAsapSelectBook, which forces dark orange; other cells keep
        // whatever colour selectPaint last had.
        if (isPastCell) return
        if (isAsap) {
            clientAsapSelectBook()
        } else {
            select()
            drawCircle(pathClient)
            invalidate()
        }
    }

    /**
     * Like clientSelectBook but draws into pathSegment, so the circle appears in the faint
     * ghostPaint; there is no isPastCell check.
     */
    fun clientSingleSelectBook() {
        if (isAsap) {
            clientAsapSelectBook()
        } else {
            select()
            drawCircle(pathSegment)
            invalidate()
        }
    }

    fun clientAsapSelectBook() {
        if (isPastCell) return
        selectPaint.color = ContextCompat.getColor(this.context, R.color.dark_orange)
        select()
        drawCircle(pathClient)
        invalidate()
    }

    /**
     * Clears both client and booked shapes but leaves path, so master shapes stay.
     */
    fun clientDeselectBook() {
        if (isPastCell) return
        deselect()
        pathSegment.reset()
        pathClient.reset()
        invalidate()
    }

    /**
     * The circle is centred in the cell square with a radius of one third of cellSize; cellSize
     * 114 gives centre (57, 57) and radius 38.
     */
    private fun drawCircle(mPath: Path) {
        mPath.addCircle((cellSize / 2).toFloat(),
            (cellSize / 2).toFloat(),
            (cellSize / 3).toFloat(),
            Path.Direction.CW)
    }

    /**
     * Clears the selected flag of the cell
     */
    fun deselect() {
        isCellSelected = false
    }

    /**
     * Callers pass cellSize/2 ± cellSize/3 plus an offset for the bar's thickness, the same span
     * as the circle's diameter (19 to 95 for cellSize 114).
     */
    private fun drawRect(top: Float, left: Float, bottom: Float, right: Float, mPath: Path) {
        mPath.addRect(
            RectF(top,
            left,
            bottom,
            right),
            Path.Direction.CW)
    }


   /**
    * Strokes the outline over the background; cellWidth sets its width, so one cell can span
    * several columns.
    */
   override fun onDraw(canvas: Canvas) {
       super.onDraw(canvas)

       canvas.drawRect(0f,
           0f,
           cellWidth + 0f,
           cellSize + 0f,
           cellPaint)
   }


    /**
     * The order of these calls sets the stacking: ghost shapes at the bottom, then master, client
     * and booked fill, and last the optional currentPaint pass over path.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        canvas.drawPath(pathSegment, ghostPaint)
        canvas.drawPath(path, masterPaint)
        canvas.drawPath(pathClient, selectPaint)
        canvas.drawPath(bookedCellPath, bookedCellPaint)
        val currentPaint = currentPaint
        if (currentPaint != null) {
            canvas.drawPath(path, currentPaint)
        }
    }

   /**
    * Both equals and hashCode use only uuid, so they stay consistent for cells held in hash sets
    * and maps.
    */
   override fun hashCode(): Int = Objects.hash(uuid)

   override fun equals(other: Any?): Boolean {
       if (other is Cell) {
           return uuid.compareTo(other.uuid) == 0
       }

       return false
   }

   /**
    * Cell listener
    */
   interface CellListener {
       fun onCellClick(cell: Cell)
   }

    /**
     * Runs after the super call and before the body of whichever constructor is used, so context
     * is available to scheduledApptPaint.
     */
    init {

        /**
         * Sets outline of cell with cell paint properties
         */
        cellPaint = Paint().apply {
            setColor(Color.BLACK)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }

        /**
         * Paints the active or booked cell(s)
         */
        selectPaint = Paint().apply {
            setColor(Color.BLACK)
            style = Paint.Style.FILL
        }

        /**
         * Fill for the booked cell path
         */
        bookedCellPaint = Paint().apply {
            setColor(Color.DKGRAY)
            style = Paint.Style.FILL
        }

        // Default fill at alpha 35 of 255 gives pathSegment shapes their faint look.
        ghostPaint = Paint().apply {
            setColor(Color.BLACK)
            alpha = 35
        }

        /**
         * Style of the scheduled appointment cell(s)
         */
        scheduledApptPaint = Paint().apply {
            setColor(ContextCompat.getColor(this@Cell.context, R.color.light_gray_ms))
            alpha = 100
        }

        /**
         * Translucent gray style for the cell path
         */
        masterPaint = Paint().apply {
            setColor(Color.GRAY)
            alpha = 100
        }
    }
}
