/*
 * Loads a sprite data file from the given storage when it holds the name, otherwise from a
 * resource path, then parses image parts, sequences, frames, an optional tag table and an optional
 * action list. A leading version int gates the last two sections. Failures are caught and leave
 * loaded false, so callers check loaded rather than catch.
 */
package com.sy.sprite.data;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import com.sy.sprite.action.ActionList;
import javax.microedition.b.o;
import javax.microedition.b.q;

public final class SpriteResource {

  private String resourceName;
  private ImagePart[] parts;
  private Sequence[] sequences;
  StringTable tagList = null;
  private Frame[] frames;
  private int frameIndex;
  public o[] images;
  private ImageLoader loader;
  public boolean loaded;

  private SpriteResource(String name, javax.microedition.a.d storage, int flags, ImageLoader imageLoader) {
    loader = imageLoader;
    try {
      this.resourceName = name;
      if (storage != null && storage.e(resourceName)) {
        byte[] bytes = storage.d(resourceName);
        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
        DataInputStream dataStream = new DataInputStream(byteStream);
        // storage is passed on so parts without embedded bytes are loaded from the same storage.
        readData(dataStream, storage, flags);
        dataStream.close();
        byteStream.close();
      } else {
        loadFromPath(name, flags);
      }
    } catch (Exception e) {
      this.loaded = false;
    }
  }

  /**
   * The constructor catches its exceptions, so a failed load still returns an object, with loaded
   * false.
   */
  public static SpriteResource create(String name, javax.microedition.a.d storage, int flags, ImageLoader loader) {
    SpriteResource resource = new SpriteResource(name, storage, flags, loader);
    return resource;
  }

  private void readData(DataInputStream stream, javax.microedition.a.d storage, int flags) {
    try {
      int v = stream.readInt();
      stream.readInt();
      int imageCount = stream.readInt();
      parts = new ImagePart[imageCount];
      if (images == null) {
        images = new o[imageCount];
      }
      for (int i = 0; i < imageCount; i++) {
        if (images[i] == null) {
          parts[i] = new ImagePart();
          parts[i].readFrom(stream);
          images[i] = parts[i].getImage();

          // Parts stored without image bytes are loaded by name with a leading slash through the
          // ImageLoader, using the same storage and flags.
          if (images[i] == null) {
            images[i] = loader.loadImage("/" + SpriteResource.this.parts[i].getName(), storage, flags);
          }
        }
      }

      int t = stream.readInt();
      sequences = new Sequence[t];
      for (int i = 0; i < t; i++) {
        sequences[i] = new Sequence(SpriteResource.this);
        sequences[i].readFrom(stream);
      }

      stream.readInt();
      stream.readInt();
      stream.readUTF();
      int frameCount = stream.readInt();
      frames = new Frame[frameCount];

      for (int i = 0; i < frameCount; i++) {
        this.frames[i] = new Frame(stream);
      }

      // The flag is read only for versions above 30, and the tag table only when it is true.
      if (v > 30 && stream.readBoolean()) {
        String tagText = stream.readUTF();
        String[] tags = ImageLoader.splitString(tagText);
        tagList = new StringTable(tags);
      }

      // Versions above 31 append an action list after the tag section, so the sections must be
      // read in this order.
      if (v > 31) {
        ActionList actionList = new ActionList();
        actionList.readFrom(stream, this);
        actionList.getFirstFrameRects();
      }

      stream.close();
      // Set only after every section has parsed without an exception.
      this.loaded = true;

    } catch (Exception e) {
      this.loaded = false;
      javax.microedition.a.e.b(" ACT3 ", this.resourceName + "【有问题】");
    }

  }

  /**
   * A null stream leaves loaded false and logs nothing. When available() reports fewer than 5
   * bytes, the data is counted, reopened and read into memory; otherwise it is parsed straight
   * from the stream.
   */
  private void loadFromPath(String path, int flags) {
    try {
      InputStream stream = javax.microedition.a.f.a(path);
      if (stream != null) {
        int available = stream.available();
        if (available < 5) {
          // available() is unreliable here, so count the bytes and reopen the resource
          while (stream.read() != -1) {
            ++available;
          }

          byte[] bytes = new byte[available];
          // Reading to the end consumed the first stream, so the bytes come from a second open of
          // the same path.
          stream.close();
          DataInputStream again = new DataInputStream(javax.microedition.a.f.a(path));
          again.readFully(bytes);
          again.close();
          ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
          DataInputStream dataStream = new DataInputStream(byteStream);
          this.readData(dataStream, null, flags);
          dataStream.close();
        } else {
          DataInputStream dataStream = new DataInputStream(stream);
          this.readData(dataStream, null, flags);
          dataStream.close();
        }
      }

    } catch (Exception e) {
      this.loaded = false;
      javax.microedition.a.e.b("未发现资源", this.resourceName);
    }

  }

  public final int getFrameIndex() {
    return this.frameIndex;
  }

  /**
   * index selects the ImagePart and frame its FrameInfo; either out of range throws.
   */
  final q getPart(int index, int frame) {
    return this.parts[index].getSubFrame(frame);
  }

  public final void setFrameIndex(int index) {
    this.frameIndex = index;
  }

  public final int getFrameCount() {
    return this.frames.length;
  }

  /**
   * An out-of-range index prints a message and yields null instead of throwing.
   */
  public final Frame getFrame(int index) {
    Frame frame = null;

    try {
      frame = this.frames[index];
    } catch (Exception e) {
      System.out.println(this.resourceName + ":的数据为空");
    }

    return frame;
  }

  public final int getSequenceCount() {
    return this.sequences.length;
  }

  /**
   * Unlike getFrame, an out-of-range index throws.
   */
  public final Sequence getSequence(int index) {
    return this.sequences[index];
  }

  public final ImageLoader getLoader() {
    return this.loader;
  }
}
