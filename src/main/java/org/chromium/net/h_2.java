/*
 * Creates an EngineHandle through ShapeConversionCache.create, passing the context, the Cronet API
 * version, a true flag and a value that B_2.b derives from the same context.
 */
package org.chromium.net;

import android.content.Context;

import app.proto.EngineHandle;
import app.proto.ShapeConversionCache;

import org.chromium.net.impl.B_2;

abstract class h_2 {

  public static EngineHandle a(Context context) {
    return ShapeConversionCache.create(
      context, ApiVersion.getCronetVersion(), true, B_2.b(context));
  }
}
