/*
 * Parser state holding an atomic expression that has just been pushed on the stack, where a
 * comparison, logical, arithmetic or closing-parenthesis symbol may follow. Every overridden visit
 * performs the same reduction. The atomic expression is passed through the factory's is2, and the
 * result is handed to the previous state's visitUnaryExpression to find the next state. The
 * lookahead symbol that triggered the reduction is then delivered again to that state. The symbol
 * is therefore never consumed here; it is only replayed after the stack has been rewritten.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;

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

/**
 * Pushed as a stack frame whose node is the atomic expression and whose prev is the state beneath
 * it; each reduction below drops this frame, because control continues from getPrev() rather than
 * from this state.
 */
public class StateAtomicExpression2 extends StackState<Expression, State> {
    public StateAtomicExpression2(QueryFactory factory, Expression node, State prev) {
        super(factory, node, prev);
    }

    /**
     * For input like a = 1: with a on the stack and = arriving, a is turned into a unary
     * expression and the state below takes it, then the new state receives the = symbol itself.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitLtEqual(symbol);
    }

    /**
     * A closing parenthesis also forces the reduction, so the atom is completed as a unary
     * expression before the state returned by the goto decides what to do with the parenthesis.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitSl(symbol);
    }

    /**
     * A generic Token arriving under the name % triggers the same reduction as the arithmetic
     * symbols above.
     */
    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        return getPrev().visitUnaryExpression(getFactory().is2(getNode())).visitToken(symbol);
    }

    /**
     * Returns the values this frame contributes to the parse stack, here a single element: the
     * atomic expression.
     */
    public List<Object> stack() {
        getPrev();
        return Arrays.asList((Object)
            getNode()
        );
    }
}
