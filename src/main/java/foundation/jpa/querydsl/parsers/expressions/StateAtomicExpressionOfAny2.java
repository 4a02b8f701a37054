/*
 * Parser state that holds one atomic Expression already recognised and picks its next step from
 * the following symbol. For the comparison symbols, Is, Not, In, Tilda, When, Or, And, Plus,
 * Minus, Star, Sl and the "%" token, it reduces. The node is wrapped by the factory's is3 and
 * passed to the previous state's visitUnaryExpressionOfAny, and the same symbol is then replayed
 * on the state that call returns. A Dot is shifted instead, pushing a StateDot2 that keeps this
 * state as its predecessor.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.jpa.querydsl.parsers.When;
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
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateAtomicExpressionOfAny2 extends StackState<Expression<?>, State> {
    public StateAtomicExpressionOfAny2(SelectRules factory, Expression<?> node, State prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The reduction has to come before the symbol is handled, because only the state returned
        // by the previous state knows what may follow a finished unary expression. For "a = b"
        // with a held here, prev.visitUnaryExpressionOfAny(is3(a)) yields some state S, and
        // S.visitEqual(=) then consumes the symbol. This state never consumes the Equal itself.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        // Is and Not end the operand just as the binary comparisons do; what the keyword means is
        // left to the state that the reduction returns.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitWhen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // The arithmetic symbols reduce as well, so precedence is not settled here: in "a + b" the
        // node a is wrapped and delivered to prev before Plus is seen by anyone.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        // This parameter is a plain Token picked out by the "%" name annotation, not a symbol
        // class, and it is forwarded unchanged like the rest.
        return getPrev().visitUnaryExpressionOfAny(getFactory().is3(getNode())).visitToken$(symbol);
    }

    /**
     * A dot does not reduce. The node stays unwrapped and StateDot2 gets this state as prev, the
     * same link the reductions above use. Nothing is forwarded here, so the method declares no
     * UnexpectedInputException.
     */
    @Override
    public State visitDot(Dot symbol) {
        return new StateDot2(getFactory(), symbol, this);
    }

    /**
     * Returns a fixed-size list with a single element, this state's own node; values held by
     * earlier states are not part of it.
     */
    public List<Object> stack() {
        return Arrays.asList(new Object[]{getNode()});
    }
}
