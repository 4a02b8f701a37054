/*
 * A parser state that sits on top of a stack holding a Token, an LPar, an Expression and an RPar,
 * in that order from the bottom. Each overridden visit method handles one lookahead symbol in the
 * same way. It passes the four nodes to the factory's is2 and hands the result to the state
 * beneath the Token through visitAtomicExpressionOfAny. It then re-dispatches the same lookahead
 * to the state that call returns. The lookahead is never consumed here, so the reduction always
 * runs before the symbol is processed further.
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
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments record the stack shape: RPar on top, then Expression, LPar and Token,
 * with any State below. This lets each getPrev() chain return correctly typed nodes without casts.
 */
public class StateRPar52 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * node is the RPar just shifted and prev is the state whose node is the Expression. The new
     * state becomes the top of the stack by linking back to prev.
     */
    public StateRPar52(OrderRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Four getPrev() calls skip the RPar, Expression, LPar and Token states to reach the state
        // below the Token. The arguments are taken from the top down by depth: three getPrev()
        // calls give the Token, two give the LPar, one gives the Expression, and none gives the
        // RPar. Example: with stack [S, Token, LPar, E, RPar] and lookahead Equal, is2(Token,
        // LPar, E, RPar) is built, S.visitAtomicExpressionOfAny returns a new state, and Equal is
        // replayed on that state.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        // Same reduction as for Equal; only the replayed symbol differs.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        // The same reduction serves every operator lookahead, so the four-node group is always
        // closed before any operator is applied to it.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitLtEqual(symbol);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Then also ends the group, so the reduced value reaches the state below before Then is
        // handled there.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // Or and And trigger the reduction just like the comparison operators. The decision about
        // how to combine the value is left to the state that receives the replayed symbol.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // Arithmetic lookaheads reduce in the same way, so the reduced value becomes an operand in
        // the state below.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // The parameter annotation marks that this handler takes the token named "%". The same
        // Token object is passed on unchanged when the symbol is replayed.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // A Dot after the RPar also reduces first, so whatever follows the dot applies to the
        // whole reduced value rather than to the RPar alone.
        return getPrev().getPrev().getPrev().getPrev().visitAtomicExpressionOfAny(getFactory().is2(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(), getPrev().getNode(), getNode())).visitDot(symbol);
    }

    public List<Object> stack() {
        // Returns the four nodes this state can reach, from bottom to top, without the state below
        // the Token. Arrays.asList gives a fixed-size view, so callers cannot add or remove
        // elements.
        return Arrays.asList(getPrev().getPrev().getPrev().getNode(),
                getPrev().getPrev().getNode(),
                getPrev().getNode(),
                getNode()
        );
    }
}
