/*
 * Draws a single line of text, usually a number set through setValue, in a bitmap font loaded from
 * a path, and sizes its bounds from the glyphs. layoutText must run after every text change so
 * that the bounds and the centre origin used for scaling stay right; setValue does this for each
 * new value.
 */
package widgets;

import android.text.TextUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class HighlightLabel extends Actor {
    private long value;
    private BitmapFont font;
    private BitmapFont.HAlignment horizontalAlign;
    private String text;

    private float textHeight;
    private float textWidth;

    private boolean numeric;
    private boolean highlighted;

    private HighlightLabel(String fontPath) {
        this.value = 0;
        // Starting with "1" gives the label a nonzero size from construction.
        this.text = "1";
        this.textHeight = 0;
        this.textWidth = 0;
        this.numeric = false;
        this.highlighted = false;


        font = new BitmapFont(Gdx.files.internal(fontPath));
        horizontalAlign = BitmapFont.HAlignment.CENTER;

        // Linear filtering keeps the glyphs smooth when the font is scaled.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        layoutText();
    }

    public HighlightLabel(String fontPath, boolean numeric) {
        this(fontPath);
        this.numeric = numeric;
    }

    private void layoutText() {
        { //textHeight
            // Height comes from the first character that has a glyph; characters without one are
            // skipped, and empty text gives 0.
            int h = 0;
            if (!TextUtils.isEmpty(this.text)) {
                for (char c : this.text.toCharArray()) {
                    if (font.getData().getGlyph(c) != null) {
                        h = font.getData().getGlyph(c).height;
                        break;
                    }
                }
            }
            this.textHeight = h;
        }
        { //textWidth
            // Width is the plain sum of glyph widths, with no spacing or kerning.
            int w = 0;
            if (!TextUtils.isEmpty(this.text)) {
                for (char c : this.text.toCharArray()) {
                    if (font.getData().getGlyph(c) != null) {
                        w += font.getData().getGlyph(c).width;
                    }
                }
            }
            this.textWidth = w;
        }

        setBounds(getX(), getY(), textWidth, textHeight);
        // A centred origin makes scale actions grow the label about its middle.
        setOrigin(textWidth / 2f, textHeight / 2f);
    }

    public final void setValue(long value) {
        this.value = value;
        // For example, 1500 becomes "1500".
        this.text = this.value + "";
        layoutText();
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public final boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        super.draw(batch, alpha);
        // With alignment width 0, CENTER puts the line's centre on getX(). The y shift is
        // textHeight × (scaleY − 1), so a height of 20 at scale 1.5 moves it up 10.
        this.font.drawMultiLine(batch, this.text, getX(), getY() + (textHeight) * (getScaleY() - 1), 0f, this.horizontalAlign);
        // The scale is applied after drawing, so it takes effect on the next frame.
        this.font.setScale(getScaleX(), getScaleY());
    }

}
