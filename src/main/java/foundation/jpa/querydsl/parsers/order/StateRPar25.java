/*
 * Parser state reached when a right parenthesis has been pushed on top of an expression, a left
 * parenthesis and a token, in that order down the stack. For each of the nineteen lookahead
 * symbols it handles, it reduces those four entries to one node: it passes them to the factory's
 * is3, gives the result to the state that sat below the token through visitAtomicExpressionOfAny,
 * and then forwards the same lookahead to whatever state that returns. The lookahead is therefore
 * never consumed here; it only triggers the reduction, and the caller continues with the state it
 * receives back.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the stack shape this state relies on: getNode() is the right
 * parenthesis, getPrev().getNode() the expression, getPrev().getPrev().getNode() the left
 * parenthesis, getPrev().getPrev().getPrev().getNode() the token, and four getPrev() calls reach
 * the state under all of them.
 */
public class StateRPar25 extends StackState<RPar,StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {
    /**
     * The constructor only stores the factory, this node and the previous state in StackState;
     * prev must already hold the expression, left parenthesis and token chain that the visit
     * methods walk without checks.
     */
    public StateRPar25(OrderRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        super(factory, node, prev);
    }


    /**
     * Each override below follows the same three steps in a fixed order: build the node from the
     * four stacked values, hand it to the state under the token, then re-dispatch the lookahead.
     * Reversing the last two would deliver the symbol to a state that has not yet seen the reduced
     * node.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Traced for the stack token, (, e, ) followed by =: is3 receives token, (, e and ) in
        // that bottom-to-top order, the state under the token receives the result, and = is then
        // delivered to the state that call returns.
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitExclEqual(symbol);
    }

    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitIs(symbol);
    }

    /**
     * A Not lookahead triggers the same reduction, so the reduced node is complete before the
     * state below decides what the Not means after it.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitIn(symbol);
    }

    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitLtEqual(symbol);
    }

    /**
     * A second right parenthesis also reduces first, so the completed node can become the inner
     * expression of an enclosing pair that is still on the stack below.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitRPar(symbol);
    }

    /**
     * Or and And reduce here too, so the reduced node becomes a finished operand before the state
     * below handles the logical operator.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitAnd(symbol);
    }

    /**
     * The arithmetic symbols Plus, Minus, Star and Sl are treated the same way, so the reduced
     * node takes part as one operand on their left.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitSl(symbol);
    }

    /**
     * This override receives a token annotated with the name "%" and reduces in the same way
     * before forwarding that token unchanged.
     */
    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitToken$$$$$(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so whatever follows the dot applies
     * to the already built node rather than to the inner expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return ((State)getPrev().getPrev().getPrev().getPrev())
                .visitAtomicExpressionOfAny(
                        getFactory().is3(getPrev().getPrev().getPrev().getNode(),getPrev().getPrev().getNode(),getPrev().getNode(),getNode())
                )
                .visitDot(symbol);
    }

    /**
     * Returns the four stacked values bottom to top: token, left parenthesis, expression, right
     * parenthesis. This matches the argument order passed to is3, so the list mirrors exactly what
     * a reduction would consume.
     */
    public List<Object> stack(){
        return Arrays.asList((Object)(getPrev().getPrev().getPrev().getNode()),(Object)(getPrev().getPrev().getNode()),(Object)(getPrev().getNode()),(Object)(getNode()));
    }
}
