/*
 * Parser state for an operand directly above a Minus frame, accepting comparison symbols, Is, Not,
 * In, Tilda, the closing parenthesis, the logical and arithmetic operators and the % token, but
 * not Else or When. Each of the eighteen visit methods passes the Minus and the operand to the
 * factory's two-argument is. It gives the result to the state under the Minus through
 * visitUnaryExpressionOfAny and replays the lookahead on the state that returns. Since the
 * reduction always runs before the outer state sees the lookahead, negation binds tighter than
 * every operator accepted here. stack() reports Minus and operand, bottom first.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces a minus sign and its operand to a unary expression, then handles the lookahead.
public class StateUnaryExpressionOfAny24 extends StackState<Expression<?>, StackState<Minus, ? extends State>> {

    /**
     * node is the operand just parsed; prev must be the frame holding the Minus sign, and nothing
     * is reduced until a lookahead visit is called.
     */
    public StateUnaryExpressionOfAny24(QueryRules factory, Expression<?> node, StackState<Minus, ? extends State> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual( Equal symbol )
    throws UnexpectedInputException {
        // operator is the Minus frame; its prev is the state active before the Minus was pushed,
        // and that state receives the reduced expression.
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // For - x = y, the Equal lookahead reduces is(-, x) first, so the comparison's left side
        // is the negated x, not a negation of the whole comparison.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual( ExclEqual symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs( Is symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // As with Equal, in - x is ... the Is symbol is visited only after is(-, x) has been
        // handed to the outer state, so the test applies to the negated operand.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot( Not symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn( In symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // In - x in ..., the membership test is made on is(-, x), because the reduction happens
        // before In is replayed on the returned state.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda( Tilda symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt( Gt symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // The four ordering comparisons Gt, Lt, GtEqual and LtEqual take the same
        // reduce-then-replay step, so the negated operand is what gets compared.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt( Lt symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual( GtEqual symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual( LtEqual symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar( RPar symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // For ( - x ), the closing parenthesis first reduces is(-, x), so by the time RPar is
        // visited the parenthesised content is one unary expression.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr( Or symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // Or and And lookaheads also reduce first, so - x or ... combines the negated value rather
        // than negating a logical term.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd( And symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus( Plus symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus( Minus symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // In - x - y the second Minus arrives as a lookahead here: is(-, x) is reduced and the
        // Minus is replayed on the returned state, so the negation covers only x.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar( Star symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // For - x * y the product starts from the already reduced is(-, x).
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl( Sl symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken( @Named( "%" ) Token symbol )
    throws UnexpectedInputException {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        final State outer = operator.getPrev();
        // The % token is replayed unchanged after the reduction, like every typed symbol above.
        return outer.visitUnaryExpressionOfAny(getFactory().is(operator.getNode(), (Expression) getNode())).visitToken(symbol);
    }

    public List<Object> stack() {
        final StackState<Minus, ? extends State> operator = (StackState<Minus, ? extends State>) getPrev();
        // Bottom first: the Minus symbol, then the operand, in a fixed-size list backed by a new
        // array.
        return Arrays.asList(operator.getNode(), getNode());
    }
}
