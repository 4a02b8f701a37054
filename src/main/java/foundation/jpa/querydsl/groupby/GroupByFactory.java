package foundation.jpa.querydsl.groupby;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;

import java.util.List;

/**
 * Rules of the group-by grammar: identifiers are resolved as properties of the root entity path,
 * such as a generated query type, and dotted paths as properties of the path before the dot.
 */
public class GroupByFactory
{
  private final EntityPath<?> root;

  public GroupByFactory(final EntityPath<?> root)
  {
    this.root = root;
  }

  /**
   * ArrayOfExpressionOfAny ::= (empty)
   */
  public Expression<?>[] is()
  {
    return new Expression<?>[0];
  }

  /**
   * ArrayOfExpressionOfAny ::= NonEmptyListOfExpressionOfAny
   */
  public Expression<?>[] is(final List<Expression<?>> list)
  {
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
      return (Expression<?>) parent.getClass().getField(name).get(parent);
    }
    catch (final NoSuchFieldException | IllegalAccessException | ClassCastException e)
    {
      throw new IllegalArgumentException("Unknown property '" + name + "' of " + parent, e);
    }
  }
}
