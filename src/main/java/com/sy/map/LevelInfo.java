/*
 * Reads a level record from a stream in a fixed order: a short id, four shorts for the bounds,
 * then a UTF name. containsPoint delegates the test to those bounds, and toString joins the name
 * and the bounds with no separator.
 */
package com.sy.map;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.b.p;
import javax.microedition.b.q;

public final class LevelInfo {
	private int levelId;

	private q bounds = new q();

	private String name;

	public final int getLevelId() {
		return levelId;
	}

	public final void read(DataInputStream input) throws IOException{
	  // readShort is sign-extended, so ids above 32767 in the stream come back negative.
	  this.levelId = input.readShort();
// A failure here is logged and passed on, so no name is read from the wrong place.
try{
		bounds.a=input.readShort();
		bounds.b=input.readShort();
		bounds.c=input.readShort();
		bounds.d=input.readShort();
	}catch(IOException ioe) {
		System.out.println("\ufffd\ufffd\ufffd\u03b6\ufffd\u0221error");
		throw ioe;
	}
	  this.name = input.readUTF();
	}
	 @Override
	 public final String toString(){
		    StringBuffer str=new StringBuffer();
		    str.append(name);
		    str.append(bounds);
		    return str.toString();
		  }

	public final boolean containsPoint(p point) {
		return bounds.b(point);
	}

	public final String getName() {
		return name;
	}
	 
}
