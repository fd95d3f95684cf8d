/*
 * Dialogue box that reads a speaker id and text from the callback's f arguments, picks a speak<id>
 * sprite from the speak resource, wraps the text and reveals it one character per frame. Painting
 * starts the reveal only once the box sprite is in state 1 and two more frames have passed. Input
 * alternates between finishing the current line and advancing two lines. When the lines run out,
 * it calls v() and then callback.d().
 */
package com.sy.game;

import com.sy.android.GameScreen;
import com.sy.sprite.menu.SpriteMenu;

import javax.microedition.a.d;
import javax.microedition.b.a.a.f;
import javax.microedition.b.a.a.g;
import javax.microedition.b.n;
import javax.microedition.b.p;
import javax.microedition.b.r;
import javax.microedition.midlet.MIDlet;

/**
 * 对话演出界面。
 *
 * <p>实现逐字显示的对话框，支持快速显示全部文本。
 * 显示发言人对话框和对话内容，点击后推进到下一句。</p>
 */
public final class SpeechScreen extends r {
    // 动画系统
    private boolean finished = false;      // 当前句子是否已显示完毕

    // 坐标与动画
    private p textPoint = new p();      // 文字起始坐标
    private int tickCount = 0;    // 帧计数器
    private int charPos;    // 当前显示到第几个字符

    private g callback;   // 对话结束后的回调
    private SpriteMenu boxMenu;    // 对话框 UI 菜单
    private String speakerId;   // 当前发言人 ID
    private String[] lines;    // 拆分后的文本行数组
    private int pageIndex = 0;  // 当前页索引（每页显示 2 行）

    /**
     * 构造函数：解析演出脚本，初始化发言人、对话内容和显示区域。
     *
     * @param callback 对话事件回调
     */
    public SpeechScreen(g callback) {
        this.textPoint.c(400, 301);
        this.callback = callback;

        if (callback != null) {
            callback.e();
        }

        // 解析演出脚本
        f args = callback.b();
        this.speakerId = args.c(0);

        // 加载对应的对话框资源
        d speechRes = javax.microedition.a.d.a("speak");
        // An empty id or "9" selects the speak0 or speak9 box with its own text origin, and
        // speakerId is then replaced by the player's id. Any other id is appended to "speak" and
        // keeps the default origin (400, 301).
        if (this.speakerId.equals("") || this.speakerId.equals("9")) {
            if (this.speakerId.equals("9")) {
                this.boxMenu = new SpriteMenu("speak9", speechRes);
                this.textPoint.c(20, 380);
            } else {
                this.boxMenu = new SpriteMenu("speak0", speechRes);
                this.textPoint.c(20, 220);
            }
            this.speakerId = GameScreen.player.getSpeakerId();
        } else {
            this.boxMenu = new SpriteMenu("speak" + this.speakerId, speechRes);
        }

        // 取出对话文本，按宽度拆分
        String content = args.c(1);
        this.c(true);
        // The text is split by b() at 450 minus twice bw, so with bw 10 the wrap width is 430.
        this.lines = b(content, 450 - this.bw * 2);
    }

    /**
     * The first input sets finished, so the current line appears whole. A later input first checks
     * whether a next line exists and charPos is short of its last three characters; if so, charPos
     * jumps to that line's last index.
     */
    public final void a(int key) {
        if(!this.finished) {
            this.finished = true;   // 第一次点击：立即显示全部文本
        } else {
            do {
                if(this.pageIndex + 1 < this.lines.length && this.charPos < this.lines[this.pageIndex + 1].length() - 3) {
                    this.charPos = this.lines[this.pageIndex + 1].length() - 1;   // 跳到下一句末尾
                    return;
                }

                this.pageIndex += 2;    // 翻下一页
                if(this.pageIndex > this.lines.length - 1) {
                    this.v();   // 全部对话结束，退出
                    this.callback.d();  // 触发回调
                }

                this.charPos = 0;
            } while(false);

            this.finished = false;  // 开始显示下一句
        }
    }

    /**
     * 绘制对话框和逐字显示效果。
     *
     * @param graphics 绘图上下文
     */
    public final void a(n graphics) {
        graphics.a();
        graphics.a(MIDlet.d());

        // 渲染对话框 UI
        this.boxMenu.draw(graphics);
        if(this.boxMenu.isFinished()) {
            this.boxMenu.setState(1);    // 切换到状态 1
        }

        // Text shows only in box state 1, which is set once isFinished reports true, and tickCount
        // must exceed 2, so the third painted frame in state 1 is the first with text.
        if(this.boxMenu.getState() == 1) {   // 处于状态 1 时才显示文字
            ++this.tickCount;
            if(this.tickCount > 2) {    // 延迟 2 帧开始显示
                // The baseline starts 2 above textPoint.b, 10 more when there are several lines,
                // and each line is drawn bv lower plus 4. At the default origin the first of
                // several lines sits at 301 - 2 - 10 + 4 = 293.
                int textY = this.textPoint.b - 2;
                if(this.lines.length > 1) {
                    textY -= 10;   // 多行时微调 Y 坐标
                }

                // One counter drives both reveals. While finished is false it grows the first
                // line; once it passes that line's last index it resets to 0 and finished turns
                // true, so it then grows the second line. Lines beyond pageIndex + 1 are never
                // drawn.
                ++this.charPos;
                for(int lineIndex = this.pageIndex; lineIndex < this.lines.length; ++lineIndex) {
                    int lineOffset = (lineIndex - this.pageIndex) * this.bv;
                    graphics.a(16777215);   // 设置白色文字

                    // 逐字显示当前句
                    if(!this.finished && lineIndex == this.pageIndex) {
                        if(this.charPos > this.lines[this.pageIndex].length() - 1) {
                            this.charPos = 0;
                            this.finished = true;   // 播完时自动切换
                        }

                        graphics.a(this.lines[this.pageIndex].substring(0, this.charPos),
                                this.textPoint.a, textY + lineOffset + 4, 0);
                    }

                    // 完整显示当前行
                    if(this.finished && lineIndex == this.pageIndex) {
                        graphics.a(this.lines[this.pageIndex], this.textPoint.a, textY + lineOffset + 4, 0);
                    }

                    // 逐字显示下一行
                    if(this.finished && lineIndex == this.pageIndex + 1) {
                        // charPos is clamped to the line length on every frame, so substring stays
                        // in range even as the counter keeps rising.
                        if(this.charPos > this.lines[lineIndex].length() - 1) {
                            this.charPos = this.lines[lineIndex].length();
                        }

                        graphics.a(this.lines[lineIndex].substring(0, this.charPos),
                                this.textPoint.a, textY + lineOffset + 4, 0);
                    }
                }
            }
        }
    }

    /**
     * A touch calls a(0), so tapping advances the dialogue exactly as a key press does.
     */
    public final void c(p point) {
        GameScreen.buttonSound.b();
        this.a(0);
    }
}
