/*
 * Drives one animated actor from a SpriteResource. setIndexAndUpdate selects a Frame from the
 * resource, updatePose selects a FrameSet within it, and paintAt draws the current pose on each
 * call while advancing the pose, the pause countdown, the cooldown and the cycle timer. Each paint
 * also stores the drawn Sequence in currentFrame and rebuilds movementBox from location.
 * checkOverlap, containsPoint and isReady read those values, so their answers reflect the last
 * paint, and the timers move only while paintAt keeps being called.
 */
package com.sy.sprite.action;

import com.sy.android.core.Viewport;
import com.sy.sprite.data.Frame;
import com.sy.sprite.data.FrameSet;
import com.sy.sprite.data.ImageLoader;
import com.sy.sprite.data.Sequence;
import com.sy.ui.view.ActorView;

import javax.microedition.b.a.a.b;
import javax.microedition.b.a.a.c;
import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.i;
import javax.microedition.b.l;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.q;

public abstract class Actor extends ImageLoader implements c {
      
    public int index;
    public int speed;
    public p position;
    public l offset;
    public int delay;
    public int repeatCount;
    private int boundA;
    private int boundB;
    private int boundC;
    /**
     * Compared with j.h(0, 100) in getBoundsValues; setBounds replaces a 0 with 100.
     */
    private int boundThreshold;
    private p mapOffset;
    private q movementBox;
    private int boxHeight;
    private int cycleTimer;
    private byte cycleLength;
    private boolean showFirstBoxes;
    private boolean showSecondBoxes;
    private boolean focused;
    private boolean showThirdBoxes;
    private boolean mirrored;
    /**
     * Index of the selected Frame in the resource, or -1 before setIndexAndUpdate first loads one.
     */
    private int currentIndex;
    /**
     * Pose slot within currentFrameList, stored as a byte; it is -1 until updatePose first runs,
     * and the next updatePose clamps that to 0.
     */
    private byte currentIndexByte;
    private Sequence currentFrame;
    private int sequenceIndex;
    private int lastPose;
    private int poseIndex;
    /**
     * Last valid pose of currentSequence, set by updatePose; paintAt wraps poseIndex to 0 once it
     * passes this value.
     */
    private int lastPoseIndex;
    private Frame currentFrameList;
    private FrameSet currentSequence;
    public ActorView view;
    public b listener;
    public f focusListener;
    private int extraDelay;
    /**
     * Slack added to both the actor's extent and the viewport's extent in overlapsScreen; 80 by
     * default.
     */
    private int margin;
    private boolean enabled;
    private boolean collidable;
    private boolean locked;
    public int width;
    public int height;
    private boolean atEnd;
    /**
     * waiting lets paintAt advance poses; startTimer sets pausing with waitCounter to suspend that
     * until the count reaches 0.
     */
    private boolean waiting;
    private short waitCounter;
    private boolean pausing;
    private byte frameTick;
    public int layer;
    public boolean visibleFlag;
    public boolean useFrameBox;
    public int frameRate;
    private int cooldownLength;
    /**
     * While positive, isEnabled returns false; markStart reloads it from cooldownLength and
     * paintAt counts it down.
     */
    private int cooldown;
    private int direction;
    private boolean finished;

    /**
     * Sets the same defaults as the two-argument constructor but loads nothing; loadSprites or
     * loadSpritesAt assign the resource.
     */
    public Actor() {
        visibleFlag = false;
        useFrameBox = false;
        frameRate = 1;
        position = new p();
        offset = new l();
        delay = 40;
        repeatCount = 10;
        boundA = 0;
        boundB = 0;
        boundC = 0;
        boundThreshold = 0;
        mapOffset = new p();
        movementBox = new q();
        boxHeight = 3;
        cycleTimer = 0;
        showFirstBoxes = false;
        showSecondBoxes = false;
        focused = false;
        showThirdBoxes = false;
        mirrored = false;
        currentIndex = -1;
        currentIndexByte = -1;
        lastPose = 0;
        extraDelay = 0;
        margin = 80;
        enabled = true;
        collidable = true;
        locked = false;
        atEnd = false;
        waiting = true;
        waitCounter = 0;
        pausing = false;
        frameTick = 0;
        cooldownLength = 0;
        cooldown = 0;
    }

    public Actor(String name, int resourceType) {
        visibleFlag = false;
        useFrameBox = false;
        frameRate = 1;
        position = new p();
        offset = new l();
        delay = 40;
        repeatCount = 10;
        boundA = 0;
        boundB = 0;
        boundC = 0;
        boundThreshold = 0;
        mapOffset = new p();
        movementBox = new q();
        boxHeight = 3;
        cycleTimer = 0;
        showFirstBoxes = false;
        showSecondBoxes = false;
        focused = false;
        showThirdBoxes = false;
        mirrored = false;
        currentIndex = -1;
        currentIndexByte = -1;
        lastPose = 0;
        extraDelay = 0;
        margin = 80;
        enabled = true;
        collidable = true;
        locked = false;
        atEnd = false;
        waiting = true;
        waitCounter = 0;
        pausing = false;
        frameTick = 0;
        cooldownLength = 0;
        cooldown = 0;
        resource = loadResource(name, null, resourceType);
    }

    /**
     * Yields 0 when no FrameSet is selected, so callers can bound poseIndex without a null check.
     */
    private int getSequenceSize() {
        if (currentSequence != null) {
            return currentSequence.size();
        } else {
            return 0;
        }
    }

    /**
     * Shifts each attack box of currentFrame by this actor's location and tests it against the
     * other actor. Type 0 tests each of the other's body boxes shifted by its location; type 1
     * tests its movementBox once per body box, so an actor with no body boxes never matches.
     * Returns true at the first hit, and false when other is null, either actor has no current
     * Sequence, or this frame has no boxes.
     */
    private final boolean checkOverlap(Actor other, int type) {
        boolean overlaps = false;
        if (other != null && other.currentFrame != null && currentFrame != null && currentFrame.hasBoxes()) {
            q[] rects = currentFrame.getAttackBoxes();
            for (int i = 0; i < rects.length; ++i) {
                q rect = rects[i].b();
                rect.a(location);
                q[] otherRects = other.currentFrame.getBodyBoxes();

                for (int j = 0; j < otherRects.length; ++j) {
                    q obj = otherRects[j].b();
                    if (type == 1) {
                        obj = other.movementBox;
                    } else {
                        obj.a(other.location);
                    }

                    if (rect.a(obj)) {
                        return true;
                    }
                }
            }
        }

        return overlaps;
    }

    /**
     * Skips all work when index equals the stored byte unless force is set. Otherwise it clamps
     * index into 0..size-1 of currentFrameList (size 3 turns 7 into 2 and -4 into 0) and switches
     * currentSequence only if that FrameSet is non-empty, resetting poseIndex when it falls
     * outside. currentFrameList must already be loaded.
     */
    private void updatePose(int index, boolean force) {
        if (currentIndexByte != index || force) {
            if (index > currentFrameList.size() - 1) {
                index = currentFrameList.size() - 1;
            }
            currentIndexByte = (byte) (index < 0 ? 0 : index);

            if ((currentFrameList.get(currentIndexByte)).size() > 0) {
                currentSequence = currentFrameList.get(currentIndexByte);

                if (poseIndex > currentSequence.size() - 1 || poseIndex < 0) {
                    poseIndex = 0;
                }
            }

            if (currentSequence != null && getSequenceSize() > 0) {
                // Follows whichever sequence is current, so an empty FrameSet at the new index
                // keeps the old sequence and its last pose.
                lastPoseIndex = getSequenceSize() - 1;
            }
        }
    }

    public final boolean isMirrored() {
        return mirrored;
    }

    /**
     * Nothing in this class clears finished once it is set here.
     */
    public final void resetRepeat() {
        repeatCount = 0;
        finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * isEnabled stays false until paintAt has counted cooldown back down to zero.
     */
    public final void markStart() {
        cooldown = cooldownLength;
    }

    public final boolean isCycling() {
        return cycleTimer > 0;
    }

    /**
     * Requires a resource with a first frame, and always clears locked. For a new index it clamps
     * to the frame count (5 frames turn 9 into 4), loads that Frame, reapplies the stored pose
     * byte with force, and resets currentFrame to sequence 0.
     */
    @Override
    public final void setIndexAndUpdate(int index) {
        if (resource != null && resource.getFrame(0) != null) {
            locked = false;
            if (currentIndex != index) {
                if (index > resource.getFrameCount() - 1) {
                    index = resource.getFrameCount() - 1;
                }

                currentIndex = (index < 0 ? 0 : index);
                currentFrameList = resource.getFrame(currentIndex);
                updatePose(currentIndexByte, true);
                currentFrame = resource.getSequence(0);
            }
        }
    }

    @Override
    public final void setPosition(int x, int y) {
        this.location.c(x, y);
        this.position.e(this.location);
    }

    public final void setFrameAndMirrored(int index, boolean mirrored) {
        changeFrame(index);
        this.mirrored = mirrored;
    }

    public final void loadSprites(String path) {
        this.resource = this.loadResource(path, null, 0);
    }

    public final void loadSpritesAt(String path, int index) {
        this.resource = this.loadResource(path, null, index);
    }

    @Override
    public void a(b listener, int stateFlag) {
    }

    /**
     * focus must not be null, because the actor is moved to the point focus.a(4) returns even when
     * no view is bound.
     */
    public final void setView(f focus) {
        focusListener = focus;
        if (view != null) {
            view.bind(focus);
        }
        setPosition(focus.a(4));
    }

    @Override
    public void a(i listener, int eventType) {
    }

    public void setOffset(l offset) {
        this.offset.a(offset);
    }

    public void paintSelf(n graphics) {
    }

    public final void paintAt(n graphics, int x, int y) {
        if (lastPose != poseIndex) {
            lastPose = poseIndex;
        }

        this.drawPoint.c(x, y);
        // Drawing and pose timing run only for an active actor with a non-empty sequence, but
        // cooldown and cycle countdowns below tick on every call.
        if (this.currentSequence != null && this.getSequenceSize() > 0 && this.isActive()) {
            // With lastPoseIndex 3, a poseIndex of 4 draws pose 0.
            if (this.poseIndex > this.lastPoseIndex) {
                this.poseIndex = 0;
            }

            this.paintFrame(graphics, this.currentSequence.getSequenceAt(poseIndex), x, y);
            this.mapOffset = Viewport.getOffset();
            q bounds = this.resource.getSequence(0).getBounds();
            // Example: bounds.c 40, location (100, 200) and boxHeight 3 pass 80 and 197 to c, then
            // 40 and 3 to d, so the box follows sequence 0's width and sits on location.b.
            this.movementBox.c(this.location.a - bounds.c / 2, this.location.b - boxHeight);
            this.movementBox.d(bounds.c, boxHeight);
            // When focused, movementBox is drawn with the viewport offset and graphics receives
            // two more calls at x, y.
            if (this.focused) {
                this.movementBox.a(graphics, mapOffset.a, mapOffset.b, 65280, "");
                graphics.a(16711680);
                graphics.c(x, y, 1, 1);
            }

            if (this.waiting) {
                this.atEnd = false;
                // frameTick resets to 0 and is then incremented, so each pose after the first
                // lasts exactly its delay plus extraDelay calls; delay 2 with extraDelay 1 gives
                // 3.
                if (frameTick >= this.currentSequence.getDelay(this.poseIndex) + this.extraDelay) {
                    this.frameTick = 0;
                    // atEnd is set on the tick that leaves the last pose and stays true until the
                    // next waiting tick clears it.
                    if (this.poseIndex == this.lastPoseIndex) {
                        this.atEnd = true;
                        this.locked = false;
                    }

                    ++this.poseIndex;
                }

                ++this.frameTick;
            }

            // The pause counts down only inside this active branch, so an inactive actor's pause
            // does not expire; poses and frameTick freeze meanwhile.
            if (this.pausing) {
                --this.waitCounter;
                if (this.waitCounter == 0) {
                    this.waiting = true;
                    this.pausing = false;
                }
            }
        }

        if (this.cooldown > 0) {
            --this.cooldown;
        }

        // With cycleLength 5 and 3 cycles the timer starts at 15; super.updateCycle(true) runs at
        // 10, 5 and 0, false on the other ticks.
        if (this.cycleTimer > 0) {
            --this.cycleTimer;
            if (this.cycleTimer % (this.cycleLength) == 0) {
                super.updateCycle(true);
            } else {
                super.updateCycle(false);
            }

            if (this.cycleTimer <= 0) {
                // At 0 the call above has already run with true; this override repeats it and
                // zeroes the cycle fields.
                this.updateCycle(true);
            }
        }
    }

    public final void paintFrame(n graphics, int index, int x, int y) {
        this.paintFrameFlipped(graphics, index, x, y, this.mirrored);
    }

    /**
     * Replaces currentFrame with the chosen sequence, or its mirrored() form, on every draw, so
     * overlap checks and isReady use the last drawn sequence. Box overlays 0, 1 and 2 are drawn
     * according to their show flags.
     */
    public final void paintFrameFlipped(n graphics, int index, int x, int y, boolean flipped) {
        if (flipped) {
            this.currentFrame = this.resource.getSequence(index).mirrored();
        } else {
            this.currentFrame = this.resource.getSequence(index);
        }

        this.sequenceIndex = index;
        if (this.currentFrame != null) {
            this.currentFrame.draw(graphics, new p(x, y));
            if (this.showFirstBoxes) {
                this.currentFrame.drawBoxes(graphics, x, y, 0);
            }

            if (this.showSecondBoxes) {
                this.currentFrame.drawBoxes(graphics, x, y, 1);
            }

            if (this.showThirdBoxes) {
                this.currentFrame.drawBoxes(graphics, x, y, 2);
            }
        }

    }

    public final void paintAtPoint(n graphics, p point) {
        int x = point.a;
        int y = point.b;
        this.mapOffset = Viewport.getOffset();
        this.paintAt(graphics, x + this.mapOffset.a, y + this.mapOffset.b);
    }

    @Override
    public final void setPosition(p point) {
        if (point != null) {
            this.setPosition(point.a, point.b);
        }
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final void setBounds(int[] bounds) {
        // Ignored unless exactly four values are given.
        if (bounds != null && bounds.length == 4) {
            this.boundA = bounds[0];
            this.boundB = bounds[1];
            this.boundC = bounds[2];
            this.boundThreshold = bounds[3];
            if (this.boundThreshold == 0) {
                this.boundThreshold = 100;
            }
        }

    }

    public final boolean canCollideWith(Actor other) {
        // An actor never collides with itself and must also lie near the visible area.
        return this.isActive() && this.collidable && this.overlapsScreen()
                && this != other;
    }

    public final q distanceTo(Actor other) {
        q distance = new q();
        p otherLocation = other.location;
        distance.d(this.location.g(otherLocation), this.location.h(otherLocation));
        return distance;
    }

    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public final void setShowSecondBoxes(boolean show) {
        this.showSecondBoxes = show;
    }

    public final void setIndexAndPose(int[] values) {
        if (values.length == 2) {
            this.setIndexAndPose(values[0], values[1]);
        }

    }

    public final boolean containsPoint(p point) {
        boolean contains;
        // With useFrameBox the current Sequence's bounds are shifted by location, so a frame must
        // be selected; otherwise movementBox from the last paint is tested.
        if (this.useFrameBox) {
            q box = this.currentFrame.getBounds().b();
            box.a(this.location);
            contains = box.b(point);
        } else {
            contains = this.movementBox.b(point);
        }

        return contains;
    }

    /**
     * Returns a fresh array; when boundThreshold is below the j.h(0, 100) value its first entry is
     * 0, so a threshold of 30 against 50 zeroes boundA.
     */
    public final int[] getBoundsValues() {
        int hval = javax.microedition.b.j.h(0, 100);
        int[] values = new int[] { this.boundA, this.boundB, this.boundC };
        if (this.boundThreshold < hval) {
            values[0] = 0;
        }

        return values;
    }

    public final Sequence getSprite(int index) {
        // Returns null instead of throwing for indices outside 0..count-1.
        return index >= 0 && index < this.resource.getSequenceCount() ? this.resource.getSequence(index) : null;
    }

    public final void setIndexAndPose(int index, int pose) {
        // The Frame is loaded first, because updatePose clamps against the list that
        // setIndexAndUpdate loads.
        this.setIndexAndUpdate(index);
        this.updatePose(pose, true);
    }

    public void onCollide(Actor other) {
    }

    public final void setShowFirstBoxes(boolean show) {
        this.showFirstBoxes = show;
    }

    public final p getPointAt(int x, int y) {
        return this.location.b(x, y);
    }

    public final void changeFrame(int frame) {
        this.locked = false;
        // Only clears locked until the resource reports loaded; an unchanged pose index is not
        // reapplied.
        if (this.isLoaded()) {
            this.updatePose(frame, false);
        }
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean canInteractWith(Actor other) {
        return true;
    }

    public final int getDirection() {
        return this.direction;
    }

    public final boolean overlapsBase(Actor other) {
        return checkOverlap(other, 0);
    }

    public final void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    public final void setPoseFrame(int pose) {
        this.poseIndex = pose;
        // Out-of-range poses fall back to 0 (4 poses turn 6 into 0), and landing on 0 clears
        // atEnd.
        if ((this.poseIndex > this.getSequenceSize() - 1 || this.poseIndex < 0)) {
            this.poseIndex = 0;
        }
        if (this.poseIndex == 0) {
            this.atEnd = false;
        }
    }

    public final void setCycleDelay(int cycles, int length) {
        // length is cast to byte, so values above 127 wrap; 3 cycles of 5 give cycleTimer 15.
        this.cycleLength = (byte) length;
        this.cycleTimer = ((this.cycleLength) * cycles);

    }

    public final int getSequenceIndex() {
        return this.sequenceIndex;
    }

    public final boolean overlapsOther(Actor other) {
        return this.checkOverlap(other, 1);
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setExtraDelay(int extraDelay) {
        this.extraDelay = extraDelay;
    }

    public final int getIndex() {
        return this.currentIndex;
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /** 0 up, 1 down, 2 left, 3 right: left and right turn the sprite. */
    public final void setFacing(int facing) {
        if (facing == 2 || facing == 3) {
            this.mirrored = facing == 2;
        }
    }

    public final void startTimer(int counter) {
        // A positive count starts a pause only when none is running, 0 cancels any pause, and
        // negative counts are ignored.
        if (counter > 0 && waitCounter == 0) {
            this.pausing = true;
            this.waiting = false;
            this.waitCounter = (short) counter;
        } else if (counter == 0) {
            this.waiting = true;
            this.pausing = false;
            this.waitCounter = 0;
        }
    }

    public final int getFrameCount() {
        return currentFrameList != null ? currentFrameList.size() : 0;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public final void updateCycle(boolean reset) {
        super.updateCycle(reset);
        // Clearing both fields makes isCycling return false.
        setCycleDelay(0, 0);
    }

    public final FrameSet getCurrentSequence() {
        return currentSequence;
    }

    public final void setCooldown(int length) {
        // Sets the length used by later markStart calls and cancels any running cooldown.
        cooldownLength = length;
        cooldown = 0;
    }

    public final Sequence getCurrentFrame() {
        return currentFrame;
    }

    public final void setBoxHeight(int height) {
        boxHeight = height;
    }

    public final int getSequenceLength() {
        // Needs a selected FrameSet; a null currentSequence throws.
        return currentSequence.getLength();
    }

    public final byte getCurrentIndexByte() {
        return currentIndexByte;
    }

    public final int getPreviousIndex() {
        return poseIndex - 1;
    }

    public final p getPositionPoint() {
        return new p(location.a, location.b + index);
    }

    public final q getMovementBox() {
        return movementBox;
    }

    public final boolean isLoaded() {
        boolean loaded = false;
        // Any exception while reading resource.loaded, such as one from a null resource, yields
        // false.
        try {
            loaded = resource.loaded;
        } catch (Exception e) {
        }
        return loaded;
    }

    public final p getAnchorPoint() {
        return this.mapOffset != null ? location.b(mapOffset.a, mapOffset.b) : location;
    }

    public final void resetWait() {
        waiting = true;
    }

    public final boolean isReady() {
        // currentFrame must be set first; true only when enabled and out of cooldown, the frame
        // has boxes, no pause is running and the actor is not locked.
        return isEnabled() && currentFrame.hasBoxes() && waiting && !locked;
    }

    @Override
    public String toString() {
        return String.valueOf(getName()) + getKind() + ":" + getAnchorPoint() + ":" + overlapsScreen() + ":" + isLoaded();
    }

    public final boolean isEnabled() {
        return enabled && cooldown <= 0;
    }

    public boolean isSpecial() {
        return false;
    }

    public final boolean isAtEnd() {
        return atEnd;
    }

    public final boolean isWaiting() {
        return waiting;
    }

    public final boolean isCollidable() {
        return collidable;
    }

    /**
     * Refreshes mapOffset as a side effect and widens both extents by margin. With offset (-300,
     * 0), margin 80, pos.a 250 and bounds.c 40, right is 370, which exceeds 300; pos.a must also
     * stay below 300 plus r.bs plus 80.
     */
    public final boolean overlapsScreen() {
        p pos = this.getPositionPoint();
        this.mapOffset = Viewport.getOffset();
        q box = this.resource.getSequence(0).getBounds();
        int right = pos.a + box.c + margin;
        int top = pos.b;
        int bottom = top + box.d + margin;
        int boundRight = Math.abs(this.mapOffset.a) + javax.microedition.b.r.bs + margin;
        int boundBottom = Math.abs(this.mapOffset.b) + javax.microedition.b.r.bt + margin;
        return right > Math.abs(this.mapOffset.a) && bottom > Math.abs(this.mapOffset.b) && pos.a < boundRight && pos.b < boundBottom;
    }
}
