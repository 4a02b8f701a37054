/*
 * Reduces a token, a left parenthesis, an expression and this right parenthesis, the four topmost
 * entries of the parse stack, into one atomic expression whenever one of the overridden lookahead
 * symbols arrives. Each visit method walks the StackState predecessor chain down four levels and
 * passes the four nodes to the factory's is method in bottom-to-top order. It hands the result to
 * the state found under them through visitAtomicExpressionOfAny, then replays the same lookahead
 * on the state that call returns. stack() reads the same four nodes without reducing anything.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested type arguments spell out the stack beneath this state, Token then LPar then
 * Expression then this RPar, so each getPrev step in the methods below has a compile-time checked
 * type.
 */
public class StateRPar32 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * node is the RPar just shifted and prev is the state carrying the parenthesised expression;
     * StackState keeps both and returns them through getNode and getPrev.
     */
    public StateRPar32(SelectRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * At end of input the parenthesised form is still reduced first, so the states below receive a
     * single atomic expression before they see End.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // stackState_1 holds the expression, stackState the left parenthesis and stackState_2 the
        // leading token; the suffixes do not follow stack depth.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        // stackState_3 is the state under all four entries and may be any State subtype; it
        // receives the reduced value and picks the next state.
        State stackState_3 = stackState_2.getPrev();
        // Arguments follow stack order, so for input shaped as t ( e ) the call is is(t, (, e, ));
        // End is then passed on because the reduction consumed no input.
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitEnd(symbol);
    }

    /**
     * The parameter is tagged "as", so this handler serves that token and visitToken$ serves the
     * "%" token; both perform the same reduction before forwarding.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitToken(symbol);
    }

    /**
     * An Or after the closing parenthesis reduces identically; the Or itself is only handled by
     * the state that visitAtomicExpressionOfAny returns.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitOr(symbol);
    }

    /**
     * Same four-level walk as the other handlers; it is repeated per method rather than shared,
     * and only the forwarded visit call differs.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitAnd(symbol);
    }

    /**
     * A Comma also triggers the reduction; any UnexpectedInputException raised by the goto or by
     * the forwarded visitComma propagates to the caller unchanged.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitComma(symbol);
    }

    /**
     * Plus is forwarded only after the reduction, so whatever follows sees the completed atomic
     * expression beneath it.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitPlus(symbol);
    }

    /**
     * Minus follows the same path: factory call, goto on stackState_3, then visitMinus on the
     * result.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitMinus(symbol);
    }

    /**
     * Star reduces the same four nodes before the returned state handles it.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitStar(symbol);
    }

    /**
     * Sl is replayed after the reduction just like the other operators.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitSl(symbol);
    }

    /**
     * The "%" token shares the reduction with the "as" token but is forwarded through visitToken$
     * so the next state can tell the two apart.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitToken$(symbol);
    }

    /**
     * A Dot after the parenthesis reduces and forwards like every other lookahead this state
     * overrides.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        State stackState_3 = stackState_2.getPrev();
        return stackState_3.visitAtomicExpressionOfAny(
                getFactory().is(stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode())
        )
        .visitDot(symbol);
    }

    /**
     * Returns the four stack nodes bottom to top, for example [t, (, e, )], without calling the
     * factory or changing state.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> stackState_1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> stackState = stackState_1.getPrev();
        StackState<Token, ? extends State> stackState_2 = stackState.getPrev();
        // Arrays.asList over the array yields a fixed-size list: set works, while add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(new Object[] {
                stackState_2.getNode(),
                stackState.getNode(),
                stackState_1.getNode(),
                getNode()
        });
    }
}
