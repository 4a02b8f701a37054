package foundation.jpa.querydsl.parsers;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Order;
import com.querydsl.core.types.OrderSpecifier;

import foundation.rpg.parser.Token;

import java.util.List;

/**
 * Rules of the order-by grammar: the expression rules come from QueryRules, and this class adds
 * the direction (asc, desc), the null handling (nulls first, nulls last) and turns the list into
 * the result array.
 */
public class OrderRules extends QueryRules {
    public OrderRules(EntityPath<?> root) {
        super(root);
    }

    /**
     * ArrayOfOrderSpecifierOfAny ::= CommaSeparatedListOfOrderSpecifierOfAny
     */
    public OrderSpecifier<?>[] is1(List<OrderSpecifier<?>> list) {
        return list.toArray(new OrderSpecifier<?>[0]);
    }

    /**
     * OrderSpecifierOfAny ::= ExpressionOfAny
     */
    public OrderSpecifier<?> is4(Expression<?> expression) {
        // Without a direction the order is ascending, the same as writing asc.
        return specifier(Order.ASC, expression);
    }

    /**
     * OrderSpecifierOfAny ::= ExpressionOfAny asc
     */
    public OrderSpecifier<?> is1(Expression<?> expression, Token asc) {
        return specifier(Order.ASC, expression);
    }

    /**
     * OrderSpecifierOfAny ::= ExpressionOfAny desc
     */
    public OrderSpecifier<?> is2(Expression<?> expression, Token desc) {
        return specifier(Order.DESC, expression);
    }

    /**
     * OrderSpecifierOfAny ::= OrderSpecifierOfAny nulls first
     */
    public OrderSpecifier<?> is1(OrderSpecifier<?> specifier, Token nulls, Token first) {
        // nulls first and nulls last apply to a specifier already built, so they come after asc or
        // desc.
        return specifier.nullsFirst();
    }

    /**
     * OrderSpecifierOfAny ::= OrderSpecifierOfAny nulls last
     */
    public OrderSpecifier<?> is2(OrderSpecifier<?> specifier, Token nulls, Token last) {
        return specifier.nullsLast();
    }

    /**
     * OrderSpecifier bounds its type by Comparable, which a wildcard expression cannot show, so
     * the raw constructor is used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static OrderSpecifier<?> specifier(Order order, Expression<?> expression) {
        return new OrderSpecifier(order, expression);
    }
}
