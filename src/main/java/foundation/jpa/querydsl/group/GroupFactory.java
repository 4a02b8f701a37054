package foundation.jpa.querydsl.group;

import com.querydsl.core.types.EntityPath;

import foundation.jpa.querydsl.where.QueryFactory;

/**
 * Rules of the grouping grammar: the expression rules of the predicate grammar, which it shares,
 * and the list of expressions to the result array from the group-by rules.
 */
public class GroupFactory extends QueryFactory
{
	/**
	 * The root path goes to QueryFactory unchanged; this class adds no grouping-specific state.
	 */
	public GroupFactory(final EntityPath<?> root)
	{
		super(root);
	}
}
