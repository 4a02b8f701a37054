package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.Constant;
import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Rules of the group-by grammar: identifiers are resolved as properties of the root entity path,
 * such as a generated query type, and dotted paths as properties of the path before the dot.
 */
public class GroupByFactory
{
  /**
   * Names without a dot are read as properties of this path.
   */
  protected final EntityPath<?> root;

  public GroupByFactory(final EntityPath<?> root)
  {
    this.root = root;
  }

  /**
   * ArrayOfExpressionOfAny ::= (empty)
   */
  public Expression<?>[] is()
  {
    // No group-by terms give an empty array, never null.
    return new Expression<?>[0];
  }

  /**
   * ArrayOfExpressionOfAny ::= NonEmptyListOfExpressionOfAny
   */
  public Expression<?>[] is(final List<Expression<?>> list)
  {
    // The zero-length array only fixes the element type; toArray sizes the result to fit the list.
    return list.toArray(new Expression<?>[0]);
  }

  /**
   * ExpressionOfAny ::= Identifier
   */
  public Expression<?> is(final Identifier identifier)
  {
    return property(this.root, identifier);
  }

  /**
   * ExpressionOfAny ::= ExpressionOfAny . Identifier
   */
  public Expression<?> is(final Expression<?> expression, final Dot dot, final Identifier identifier)
  {
    return property(expression, identifier);
  }

  /**
   * The public field of that name on a query type holds the property path.
   */
  private static Expression<?> property(final Expression<?> parent, final Identifier identifier)
  {
    final String name = identifier.toString();
    try
    {
      // getField sees public fields only, inherited ones included. An unknown name, or a field
      // that is not an Expression, ends as IllegalArgumentException with the cause kept.
      return (Expression<?>) parent.getClass().getField(name).get(parent);
    }
    catch (final NoSuchFieldException | IllegalAccessException | ClassCastException e)
    {
      throw new IllegalArgumentException("Unknown property '" + name + "' of " + parent, e);
    }
  }

  /**
   * The text of a string literal as the lexer hands it, with its quotes and escapes as written:
   * \n, \t and \r are a newline, a tab and a carriage return, any other escaped character stands
   * as it is. The rules of the richer grammars share it.
   */
  protected static String text(final String literal)
  {
    final StringBuilder builder = new StringBuilder();
    // The loop runs from 1 to before the last character, which drops the quotes. For example, the
    // six characters 'a\nb' give a, a newline, then b.
    for (int i = 1; i < literal.length() - 1; i++)
    {
      char c = literal.charAt(i);
      if (c == '\\')
      {
        // The character after the backslash replaces the pair, so \' gives a quote and \\ gives
        // one backslash.
        c = literal.charAt(++i);
        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c;
      }
      builder.append(c);
    }
    return builder.toString();
  }

  /**
   * Calls the public method of that name on the receiver, such as name.lower() on a string path,
   * with the arguments as its parameters take them: an expression as it is, a constant also as its
   * value. The rules of the richer grammars share it.
   */
  protected static Object call(final Object receiver, final Identifier method, final List<?> arguments)
  {
    final String name = method.toString();
    for (final Method candidate : receiver.getClass().getMethods())
    {
      // Only methods of that name whose parameters take the arguments are tried. The first such
      // method in getMethods order is called.
      final Object[] values = candidate.getName().equals(name) ? values(candidate.getParameterTypes(), arguments) : null;
      if (values != null)
      {
        try
        {
          return candidate.invoke(receiver, values);
        }
        catch (final IllegalAccessException | InvocationTargetException e)
        {
          // An exception thrown inside the method arrives wrapped in InvocationTargetException and
          // is kept as the cause.
          throw new IllegalArgumentException("Call of '" + name + "' on " + receiver + " failed", e);
        }
      }
    }
    throw new IllegalArgumentException("Unknown method '" + name + "' of " + receiver + " for " + arguments);
  }

  /**
   * The arguments as the parameter types take them, or null where one does not fit.
   */
  private static Object[] values(final Class<?>[] types, final List<?> arguments)
  {
    // The number of parameters must equal the number of arguments exactly.
    if (types.length != arguments.size())
    {
      return null;
    }
    final Object[] values = new Object[types.length];
    for (int i = 0; i < types.length; i++)
    {
      final Object argument = arguments.get(i);
      final Object value = argument instanceof Constant ? ((Constant<?>) argument).getConstant() : null;
      // The argument itself is tried first, so a parameter typed Expression gets the path or
      // constant unchanged.
      if (types[i].isInstance(argument))
      {
        values[i] = argument;
      }
      else if (value instanceof Number && (types[i] == int.class || types[i] == Integer.class))
      {
        // int.class.isInstance is never true, so int parameters need this branch. The Long 1 in
        // substring(1) becomes int 1; intValue keeps only the low 32 bits.
        values[i] = ((Number) value).intValue();
      }
      else if (value != null && types[i].isInstance(value))
      {
        // A String parameter gets the constant's value, so startsWith('a') passes "a".
        values[i] = value;
      }
      else
      {
        return null;
      }
    }
    return values;
  }
}
