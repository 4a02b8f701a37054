/*
 * Parser state for an additive expression that follows an expression and an LtEqual symbol, in a
 * context where the input may end or continue with asc, desc, nulls, a comma, Or or And. Any of
 * these tokens triggers a reduction. The left expression, the LtEqual and this node are passed to
 * the factory's is method, the result goes to the state below as a relational expression, and the
 * same token is then dispatched again. Plus and Minus are shifted, which extends the right operand
 * before any comparison is formed. The set of accepted tokens and the shift targets differ from
 * the other LtEqual states.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAdditiveExpressionOfAny16 extends StackState<Expression<?>, StackState<LtEqual, StackState<Expression<?>, ? extends State>>> {
    public StateAdditiveExpressionOfAny16(OrderRules factory, Expression<?> node, StackState<LtEqual, StackState<Expression<?>, ? extends State>> prev) {
        super(factory, node, prev);
    }


    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // The two getPrev calls reach the LtEqual entry and then the left-hand expression entry.
        // The state under them is where the parse resumes.
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        // At the end of input the comparison must still be built before End is handled. Otherwise
        // the last term would never be reduced.
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitEnd(symbol);
    }


    @Override
    public State visitToken$$$(@Named("asc") Token symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitToken$$$(symbol);
    }


    @Override
    public State visitToken$$$$(@Named("desc") Token symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitToken$$$$(symbol);
    }


    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitOr(symbol);
    }


    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitAnd(symbol);
    }


    @Override
    public State visitToken(@Named("nulls") Token symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitToken(symbol);
    }


    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        var prev$state1 = query$state1.getPrev();
        return prev$state1.visitRelationalExpressionOfAny(getFactory().is(query$state1.getNode(), binary$state.getNode(), getNode()))
                            .visitComma(symbol);
    }


    @Override
    public State visitPlus(Plus symbol) {
        // Plus and Minus lead to different successor states than in the Else and When contexts, so
        // the right operand is parsed under this context's follow rules.
        return new StatePlus4(getFactory(), symbol, this);
    }


    @Override
    public State visitMinus(Minus symbol) {
        return new StateMinus58(getFactory(), symbol, this);
    }


    /**
     * Lists the three spanned nodes, deepest first. They are the same values given to is.
     */
    public List<Object> stack() {
        var binary$state = getPrev();
        var query$state1 = binary$state.getPrev();
        return Arrays.asList(query$state1.getNode(), binary$state.getNode(), getNode());
    }
}
