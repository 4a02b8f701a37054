package foundation.jpa.querydsl.parsers;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.ExpressionUtils;

import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.Collection;

/**
 * Rules of the select list grammar: the expression rules come from QueryRules, and this class adds
 * aliases and turns the list into the result array.
 */
public class SelectRules extends QueryRules {
    public SelectRules(EntityPath<?> root) {
        super(root);
    }

    /**
     * ArrayOfExpressionOfAny ::= CommaSeparatedListOfSelectExpression: each expression under its
     * alias, if it has one. The list is taken as a Collection, since is(List) of GroupByFactory
     * takes expressions.
     */
    public Expression<?>[] is(Collection<SelectExpression> list) {
        // The array is sized from the list first, so an empty list yields an empty array, and
        // order follows the collection's iteration.
        Expression<?>[] expressions = new Expression<?>[list.size()];
        int i = 0;
        for (SelectExpression element : list) {
            Identifier alias = element.getAlias();
            // A null alias keeps the expression as it is. Otherwise ExpressionUtils.as wraps it
            // under the alias text from Identifier.toString.
            expressions[i++] = alias == null ? element.getExpression() : ExpressionUtils.as(element.getExpression(), alias.toString());
        }
        return expressions;
    }

    /**
     * SelectExpression ::= ExpressionOfAny
     */
    public SelectExpression is(Expression<?> expression) {
        // With no alias given, a null alias goes in; the array rule above relies on that null.
        return new SelectExpression(expression, null);
    }

    /**
     * SelectExpression ::= ExpressionOfAny as Identifier
     */
    public SelectExpression is(Expression<?> expression, @Named("as") Token as, Identifier alias) {
        return new SelectExpression(expression, alias);
    }
}
