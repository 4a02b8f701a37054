/*
 * Parser state for an atomic expression on top of the parse stack, kept as this state's node, with
 * the state below it kept as prev. Most following symbols trigger the same reduction: comparison,
 * equality, is, not, in, tilde, the arithmetic and logical operators, the right parenthesis and
 * the % token. It wraps the node with the factory's is3 rule, hands the result to prev through
 * visitUnaryExpressionOfAny, and replays the same symbol on the state that call returns. Only a
 * dot keeps the node on the stack, by shifting into a dot state chained to this one.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateAtomicExpressionOfAny4 extends StackState<Expression<?>, State> {

    public StateAtomicExpressionOfAny4(OrderRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Every reducing override keeps this order: read prev, wrap the node with is3, let prev
        // pick the successor for a unary expression, and only then pass the symbol on. The symbol
        // must go to the returned state and not to this one, because sending it here again would
        // re-enter this same method without end.
        State prev = getPrev();
        // Example: with input a = b, once a has become an atomic expression the Equal token lands
        // here, a is wrapped by is3, prev moves to its unary-expression successor, and that
        // successor receives the Equal token.
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        // A right parenthesis gets the same reduction, so an atomic expression inside a group is
        // raised to a unary expression before the closing token reaches any state below.
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitUnaryExpressionOfAny(getFactory().is3((Expression) getNode())).visitToken$$$$$(symbol);
    }

    /**
     * Dot is the only symbol here that shifts instead of reducing: it pushes a StateDot3 whose
     * prev is this state, so the atomic expression stays beneath the dot. It also declares no
     * UnexpectedInputException.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot3(getFactory(), symbol, this);
    }

    /**
     * The node is the only element this state contributes to the parse stack.
     */
    public List<Object> stack() {
        return Arrays.asList(getNode());
    }
}
