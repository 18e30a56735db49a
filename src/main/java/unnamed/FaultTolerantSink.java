/*
 * Wraps a sink delegate so the first IOException from close, flush or write is caught, recorded in
 * failed and passed to errorHandler instead of thrown. Once failed is set, close and flush do
 * nothing and write only discards the bytes, so the handler runs at most once unless failed is
 * cleared.
 */
package unnamed;

import java.io.IOException;

public final class FaultTolerantSink extends ForwardingResource {
   /**
    * Public and never reset by this class.
    */
   public boolean failed;
   public final ActionFunction errorHandler;

   public FaultTolerantSink(SinkDelegate delegate, ActionFunction errorHandler) {
      super(delegate);
      this.errorHandler = errorHandler;
   }

   @Override
   public final void close() {
      if (!this.failed) {
         try {
            // lets the IOException catch compile when the called method declares no exceptions
            if (false) {
               throw (IOException) null;
            }
            super.close();
         } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
         }
      }

   }

   @Override
   public final void flush() {
      if (!this.failed) {
         try {
            if (false) {
               throw (IOException) null;
            }
            super.flush();
         } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
         }
      }

   }

   @Override
   public final void write(Buffer2 buffer, long byteCount) {
      // After a failure the bytes are skipped from buffer, so the caller sees them consumed just
      // as a successful write would leave them.
      if (this.failed) {
         buffer.skip(byteCount);
      } else {
         try {
            if (false) {
               throw (IOException) null;
            }
            delegate.write(buffer, byteCount);
         } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
         }

      }
   }
}
