import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Util holds helpers shared by the frames
 */
class Util
{
   /**
    * The stack trace of a throwable as text
    */
   static String getExceptionTrace(Throwable t)
   {
      StringWriter trace = new StringWriter();
      t.printStackTrace(new PrintWriter(trace));
      return trace.toString();
   }
}
